/*
 * Adds eleven vault crate types, each built from a type name, the crate block that
 * ModBlocks.getCrateFor returns for a lookup key, and one shared array of classes. These are
 * static initializers, so every getCrateFor lookup runs while this class loads. The timing of the
 * first call to init therefore decides when those lookups run against ModBlocks.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.block.VaultCrateBlock;

import xyz.valvaria.vhapi.api.extensions.general.VaultCrateTypeFactory;

public class ModVaultCrateTypes {

    /**
     * The same array instance is passed to every create call, and VaultCrateBlock is the only
     * class in it.
     */
    private static final Class<?>[] SWITCH_USERS = new Class[] { VaultCrateBlock.class };

    public static final VaultCrateBlock.Type CORRUPTED = VaultCrateTypeFactory.INSTANCE.create("CORRUPTED", ModBlocks.getCrateFor("corrupted"), SWITCH_USERS);
    public static final VaultCrateBlock.Type ALCHEMY = VaultCrateTypeFactory.INSTANCE.create("ALCHEMY", ModBlocks.getCrateFor("alchemy"), SWITCH_USERS);
    public static final VaultCrateBlock.Type BRUTAL_BOSSES = VaultCrateTypeFactory.INSTANCE.create("BRUTAL_BOSSES", ModBlocks.getCrateFor("brutal_bosses"), SWITCH_USERS);
    public static final VaultCrateBlock.Type ENCHANTED_ELIXIR = VaultCrateTypeFactory.INSTANCE.create("ENCHANTED_ELIXIR", ModBlocks.getCrateFor("enchanted_elixir"), SWITCH_USERS);
    public static final VaultCrateBlock.Type UNHINGED_SCAVENGER = VaultCrateTypeFactory.INSTANCE.create("UNHINGED_SCAVENGER", ModBlocks.getCrateFor("unhinged_scavenger"), SWITCH_USERS);
    public static final VaultCrateBlock.Type HAUNTED_BRAZIERS = VaultCrateTypeFactory.INSTANCE.create("HAUNTED_BRAZIERS", ModBlocks.getCrateFor("haunted_braziers"), SWITCH_USERS);
    public static final VaultCrateBlock.Type BALLISTIC_BINGO = VaultCrateTypeFactory.INSTANCE.create("BALLISTIC_BINGO", ModBlocks.getCrateFor("ballistic_bingo"), SWITCH_USERS);
    public static final VaultCrateBlock.Type ZEALOT = VaultCrateTypeFactory.INSTANCE.create("ZEALOT", ModBlocks.getCrateFor("zealot"), SWITCH_USERS);
    public static final VaultCrateBlock.Type SURVIVAL = VaultCrateTypeFactory.INSTANCE.create("SURVIVAL", ModBlocks.getCrateFor("survival"), SWITCH_USERS);
    /**
     * The lookup key here is time_trial, which differs from the type name TIME_TRIAL_REWARD.
     */
    public static final VaultCrateBlock.Type TIME_TRIAL_REWARD = VaultCrateTypeFactory.INSTANCE.create("TIME_TRIAL_REWARD", ModBlocks.getCrateFor("time_trial"), SWITCH_USERS);
    public static final VaultCrateBlock.Type HYPER = VaultCrateTypeFactory.INSTANCE.create("HYPER", ModBlocks.getCrateFor("hyper"), SWITCH_USERS);
    /**
     * Empty; calling it only triggers the static initializers above.
     */
    public static void init() {

    }
}
