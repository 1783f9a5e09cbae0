/* Stand-in for Sophisticated Core: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedcore.client.render;

public class ClientStorageContentsTooltip {
    public static int refreshCount;

    public static void refreshContents() {
        refreshCount++;
    }
}
