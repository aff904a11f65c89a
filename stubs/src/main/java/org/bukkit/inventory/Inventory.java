// Stand-in for the Bukkit API, which cannot be had here: a titled row of slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack> {

    private final ItemStack[] slots;

    private final String title;

    public Inventory(final int size, final String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    /**
     * Merges each stack into stacks of the same material and meta up to 64, then puts the rest
     * into the first empty slots. What does not fit is dropped.
     */
    public void addItem(final ItemStack... items) {
        for (final ItemStack item : items) {
            int left = item.getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < slots.length && left > 0; i++) {
                    if (pass == 1 && slots[i] == null) {
                        slots[i] = new ItemStack(item.getType(), 0);
                        slots[i].setItemMeta(item.getItemMeta());
                    }
                    if (slots[i] != null && slots[i].getType() == item.getType()
                            && slots[i].getItemMeta().equals(item.getItemMeta())) {
                        final int moved = Math.min(left, 64 - slots[i].getAmount());
                        slots[i].setAmount(slots[i].getAmount() + moved);
                        left -= moved;
                    }
                }
            }
        }
    }

    public void setItem(final int index, final ItemStack item) {
        slots[index] = item;
    }

    /**
     * Every slot in order, an empty one as null.
     */
    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(slots).iterator();
    }

    /**
     * The title, then a line SLOT=MATERIAL xAMOUNT "DISPLAY NAME" for each stack.
     */
    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder(title);
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                text.append("\n ").append(i).append('=').append(slots[i].getType()).append(" x")
                        .append(slots[i].getAmount());
                if (slots[i].getItemMeta().getDisplayName() != null) {
                    text.append(" \"").append(slots[i].getItemMeta().getDisplayName()).append('"');
                }
            }
        }
        return text.toString();
    }
}
