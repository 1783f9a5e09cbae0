/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.event;

public enum ActiveFlags {
    IS_AOE_ATTACKING;

    private int depth;

    public void push() {
        depth++;
    }

    public void pop() {
        depth = Math.max(0, depth - 1);
    }

    public boolean isSet() {
        return depth > 0;
    }
}
