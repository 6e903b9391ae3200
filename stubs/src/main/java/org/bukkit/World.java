package org.bukkit;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's World; StandInServer holds the one world. */
public interface World {

	String getName();

	Location getSpawnLocation();

	Block getBlockAt(int x, int y, int z);

}
