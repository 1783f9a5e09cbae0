/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.objective;

import iskallia.vault.VaultMod;
import iskallia.vault.core.data.key.FieldKey;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.objective.brazier.BrazierHeatTier;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.vault.player.Runner;
import iskallia.vault.core.world.storage.VirtualWorld;
import iskallia.vault.init.ModConfigs;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MonolithObjective extends Objective {
    public static final FieldKey<Integer> COUNT = new FieldKey<>();
    public static final FieldKey<Integer> TARGET = new FieldKey<>();
    public static final FieldKey<Integer> BASE_TARGET = new FieldKey<>();
    public static final FieldKey<Float> OBJECTIVE_PROBABILITY = new FieldKey<>();
    public static final FieldKey<Integer> HEAT = new FieldKey<>();
    public static final FieldKey<List<Objective>> CHILDREN = new FieldKey<>();
    public static final ResourceLocation BRAZIER_MODIFIER_GROUP = VaultMod.id("brazier");

    public MonolithObjective() {
        set(CHILDREN, new ArrayList<>());
    }

    public int getHeat() {
        return getOr(HEAT, 0);
    }

    public BrazierHeatTier getHeatTier() {
        return ModConfigs.MONOLITH.tierAt(getHeat());
    }

    public void addLitBrazier() {
        set(COUNT, getOr(COUNT, 0) + 1);
    }

    public void addHeat() {
        set(HEAT, getHeat() + 1);
    }

    public void registerObjectiveTemplate(VirtualWorld world, Vault vault) {
        CommonEvents.OBJECTIVE_PIECE_GENERATION.register(this, data -> {
            if (data.getVault() == vault) {
                ifPresent(OBJECTIVE_PROBABILITY, data::setProbability);
            }
        });
    }

    public static int runnerCount(Vault vault) {
        int count = 0;
        for (Listener listener : vault.get(Vault.LISTENERS).getAll()) {
            if (listener instanceof Runner) {
                count++;
            }
        }
        return count;
    }

    public static void applyHeatPrice(Vault vault, Mob mob) {
        long heat = vault.get(Vault.MODIFIERS).getEntries().stream()
                .filter(entry -> entry.getContext().getGroup().map(BRAZIER_MODIFIER_GROUP::equals).orElse(false))
                .count();
        if (heat > 0) {
            mob.m_19880_().add("the_vault:heat_price_" + heat);
        }
    }

    @Override
    public void tickListener(VirtualWorld world, Vault vault, Listener listener) {
        for (Objective child : get(CHILDREN)) {
            child.tickListener(world, vault, listener);
        }
    }
}
