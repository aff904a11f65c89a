// Stand-in for the Bukkit API, which cannot be had here: a stack of one material and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;

    private int amount;

    private ItemMeta meta = new ItemMeta();

    public ItemStack(final Material type, final int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(final int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    /**
     * Null leaves the stack with an empty meta.
     */
    public boolean setItemMeta(final ItemMeta meta) {
        this.meta = meta == null ? new ItemMeta() : meta;
        return true;
    }
}
