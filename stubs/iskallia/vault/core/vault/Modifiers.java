/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;
import iskallia.vault.core.random.ChunkRandom;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class Modifiers {
    private final List<Entry> entries = new ArrayList<>();

    public Collection<Entry> getEntries() {
        return entries;
    }

    public void addModifier(VaultModifier<?> modifier, int stacks, boolean permanent, ChunkRandom random,
                            Consumer<Context> configure) {
        for (int i = 0; i < stacks; i++) {
            Entry entry = new Entry(modifier.getId(), new Context(permanent, random.nextLong()));
            configure.accept(entry.getContext());
            entries.add(entry);
        }
    }

    public static class Entry extends DataObject {
        public static final FieldKey<ResourceLocation> MODIFIER = new FieldKey<>();

        private final Context context;

        public Entry(ResourceLocation modifier, Context context) {
            set(MODIFIER, modifier);
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    public static class Context {
        public final boolean permanent;
        public final long seed;
        private ResourceLocation group;

        public Context(boolean permanent, long seed) {
            this.permanent = permanent;
            this.seed = seed;
        }

        public Optional<ResourceLocation> getGroup() {
            return Optional.ofNullable(group);
        }

        public void setGroup(ResourceLocation group) {
            this.group = group;
        }
    }
}
