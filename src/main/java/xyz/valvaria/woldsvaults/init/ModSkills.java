/*
 * Registers the dual-wield talents as skill types of the vault mod, each under an id, so the vault
 * mod can build them empty and fill them from JSON, NBT or bits.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.core.data.adapter.Adapters;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.talent.dual_wield.EffectGrantDualWieldTalent;
import xyz.valvaria.woldsvaults.talent.dual_wield.StatBoostDualWieldTalent;

public class ModSkills {
    public static void init() {
        Adapters.SKILL.register(WoldsVaults.MOD_ID + ":effect_grant_dual_wield", EffectGrantDualWieldTalent.class, EffectGrantDualWieldTalent::new);
        Adapters.SKILL.register(WoldsVaults.MOD_ID + ":stat_boost_dual_wield", StatBoostDualWieldTalent.class, StatBoostDualWieldTalent::new);
    }
}
