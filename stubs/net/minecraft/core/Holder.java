/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.core;

public interface Holder<T> {
    boolean m_203633_();

    T m_203334_();

    class Reference<T> implements Holder<T> {
        T value;

        @Override
        public boolean m_203633_() {
            return value != null;
        }

        @Override
        public T m_203334_() {
            if (value == null) {
                throw new IllegalStateException("Trying to access unbound value");
            }
            return value;
        }
    }
}
