package org.bukkit;

/** Stand-in for Bukkit's Material: the kinds of block the plug-in tells apart. */
public enum Material {
	AIR, STATIONARY_WATER, STATIONARY_LAVA
}
