/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    int m_203632_();

    class Named<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        public Named(List<Holder<T>> contents) {
            this.contents = List.copyOf(contents);
        }

        @Override
        public int m_203632_() {
            return contents.size();
        }

        @Override
        public Iterator<Holder<T>> iterator() {
            return contents.iterator();
        }
    }
}
