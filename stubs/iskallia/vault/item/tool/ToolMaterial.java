/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.tool;

public enum ToolMaterial {
    ;

    public final String id;
    public final int tier;
    public final int enchantability;
    public final float speed;
    public final int durability;
    public final int repairCost;

    ToolMaterial(String id, int tier, int enchantability, float speed, int durability, int repairCost) {
        this.id = id;
        this.tier = tier;
        this.enchantability = enchantability;
        this.speed = speed;
        this.durability = durability;
        this.repairCost = repairCost;
    }
}
