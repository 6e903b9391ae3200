package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerMoveEvent: a player moving to a location. */
public class PlayerMoveEvent {

	private final Player player;
	private final Location to;


	public PlayerMoveEvent(Player player, Location to) {
		this.player = player;
		this.to = to;
	}


	public Player getPlayer() {
		return player;
	}


	public Location getTo() {
		return to;
	}

}
