// Stand-in for the Bukkit API, which cannot be had here: an online player.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player extends CommandSender implements InventoryHolder {

    private final UUID uniqueId;

    private Inventory openInventory;

    public Player(final String name, final UUID uniqueId, final PrintStream out) {
        super(name, out);
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Shows the inventory to the player, who may then put stacks in and take them out.
     */
    public void openInventory(final Inventory inventory) {
        openInventory = inventory;
        out.println(getName() + " opens " + inventory);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }
}
