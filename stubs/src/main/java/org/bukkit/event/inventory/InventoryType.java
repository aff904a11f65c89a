// Stand-in for the Bukkit API, which cannot be had here: the kinds of inventory and their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27);

    private final int defaultSize;

    InventoryType(final int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }
}
