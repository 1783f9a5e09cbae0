/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/**
 * Registers only keepInventory, starting false; the visitor hears only boolean rules, and a
 * boolean's setter ignores the server, where the game also runs the rule's change callback.
 */
public class GameRules {
    private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
    public final Map<Key<?>, Value<?>> rules = new HashMap<>();

    static {
        GAME_RULE_TYPES.put(new Key<BooleanValue>("keepInventory"), BooleanValue.m_46250_(false));
    }

    public GameRules() {
        GAME_RULE_TYPES.forEach((key, type) -> rules.put(key, type.constructor.get()));
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) rules.get(key);
    }

    @SuppressWarnings("unchecked")
    public static void m_46164_(GameRuleTypeVisitor visitor) {
        GAME_RULE_TYPES.forEach((key, type) -> {
            if (type.constructor.get() instanceof BooleanValue) {
                visitor.m_6891_((Key<BooleanValue>) key, (Type<BooleanValue>) type);
            }
        });
    }

    public interface GameRuleTypeVisitor {
        default void m_6891_(Key<BooleanValue> key, Type<BooleanValue> type) {
        }
    }

    public static final class Type<T extends Value<T>> {
        private final Supplier<T> constructor;

        Type(Supplier<T> constructor) {
            this.constructor = constructor;
        }
    }

    public static final class Key<T extends Value<T>> {
        private final String id;

        public Key(String id) {
            this.id = id;
        }

        public String m_46328_() {
            return id;
        }
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean value) {
            return new Type<>(() -> new BooleanValue(value));
        }

        public boolean m_46223_() {
            return value;
        }

        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
