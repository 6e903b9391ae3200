package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player; StandInServer holds the one player. */
public interface Player extends CommandSender {

	Location getLocation();

	boolean teleport(Location location);

	World getWorld();

}
