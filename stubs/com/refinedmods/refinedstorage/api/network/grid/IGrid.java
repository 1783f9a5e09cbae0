/* Stand-in for Refined Storage: only what the mod uses; not shipped with the mod. */
package com.refinedmods.refinedstorage.api.network.grid;

import com.refinedmods.refinedstorage.api.network.INetwork;

public interface IGrid {
    INetwork getNetwork();
}
