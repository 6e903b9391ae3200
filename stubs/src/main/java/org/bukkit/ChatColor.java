package org.bukkit;

/** Stand-in for Bukkit's ChatColor: each colour is its chat code. */
public enum ChatColor {
	GREEN('a'), GRAY('7'), RED('c'), GOLD('6');

	private final char code;


	ChatColor(char code) {
		this.code = code;
	}


	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
