/* Stand-in for Curios: only what the mod uses; not shipped with the mod. */
package top.theillusivec4.curios.api;

import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi {
    private static final ICuriosHelper HELPER = new ICuriosHelper();

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }
}
