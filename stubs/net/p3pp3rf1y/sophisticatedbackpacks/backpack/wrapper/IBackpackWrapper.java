/* Stand-in for Sophisticated Backpacks: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public interface IBackpackWrapper extends IStorageWrapper {
}
