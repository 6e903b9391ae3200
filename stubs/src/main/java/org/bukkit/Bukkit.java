package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's static access to the server, which StandInServer sets when it starts. */
public final class Bukkit {

	static StandInServer server;


	public static PluginManager getPluginManager() {
		return server;
	}


	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

}
