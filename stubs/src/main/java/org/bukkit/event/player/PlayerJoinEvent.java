// Stand-in for the Bukkit API, which cannot be had here: a player has joined.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(final Player player, final String joinMessage) {
        super(player);
    }
}
