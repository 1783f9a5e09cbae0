/* Stand-in for Sophisticated Backpacks: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedbackpacks.upgrades.deposit;

import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public class DepositUpgradeWrapper implements IUpgradeWrapper {
}
