package org.bukkit.plugin;

import org.bukkit.event.Listener;

/** Stand-in for Bukkit's PluginManager; StandInServer is the one that hands events on. */
public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

}
