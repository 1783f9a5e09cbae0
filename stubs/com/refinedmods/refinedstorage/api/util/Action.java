/* Stand-in for Refined Storage: only what the mod uses; not shipped with the mod. */
package com.refinedmods.refinedstorage.api.util;

public enum Action {
    PERFORM,
    SIMULATE
}
