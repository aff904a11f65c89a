// Stand-in for the Bukkit API, which cannot be had here: a player is leaving.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    public PlayerQuitEvent(final Player player) {
        super(player);
    }
}
