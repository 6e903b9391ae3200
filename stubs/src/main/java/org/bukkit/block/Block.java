package org.bukkit.block;

import org.bukkit.Material;

/** Stand-in for Bukkit's Block: one cell of a world. */
public interface Block {

	Material getType();

}
