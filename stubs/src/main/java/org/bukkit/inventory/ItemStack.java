// Stand-in for the Bukkit API, which cannot be had here: a stack of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;

    private int amount;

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
}
