/*
 * The mod's Forge common config: one section whose debug flag gates WoldLogger's debug and warn
 * output.
 */
package xyz.valvaria.woldsvaults.config.forge;

import net.minecraftforge.common.ForgeConfigSpec;

public class WoldsVaultsConfig {
    private static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
    public static final Common COMMON = new Common(COMMON_BUILDER);
    public static final ForgeConfigSpec COMMON_SPEC = COMMON_BUILDER.build();

    public static class Common {
        public final ForgeConfigSpec.BooleanValue enableDebugMode;

        Common(ForgeConfigSpec.Builder builder) {
            builder.push("general");
            enableDebugMode = builder.comment("Log debug and warning messages").define("enableDebugMode", false);
            builder.pop();
        }
    }
}
