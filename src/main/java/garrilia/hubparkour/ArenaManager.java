/*
 * Keeps the parkour arenas in one static list that every ArenaManager instance shares, so the
 * short-lived managers built per command or move event all see the same arenas. loadParkour fills
 * that list from the "arenas" section of the arenas config. createParkour, deleteParkour, setStart
 * and setEnd change both the list entry and the config under "arenas.<name>", then save. Joining
 * and leaving only touch an arena's player collection and are never written to config.
 */
package garrilia.hubparkour;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ArenaManager {
	
	/**
	 * Read from Parkour.arenas when the instance is built, so managers must be created after
	 * onEnable has assigned that field.
	 */
	public Config arenac = Parkour.arenas;
	
	public static List<Arena> arenas = new ArrayList<Arena>();
	
	
	/**
	 * Linear scan with a case-sensitive exact name match; returns the first match, or null when no
	 * arena has that name.
	 */
	public Arena getArena(String name) {
		return arenas.stream().filter(a -> a.getName().equals(name)).findFirst().orElse(null);
	}
	
	
	public void joinParkour(Player player, Arena arena) {
		// A repeated join is ignored without a message.
		if(arena.getPlayers().contains(player)) return;
		arena.addPlayer(player);
		player.sendMessage(ChatColor.GREEN + "You started the parkour!");
	}
	
	
	/**
	 * Stops at the first arena holding the player; a player in no arena gets no reply.
	 */
	public void leaveParkour(Player player) {
		for(Arena arena : arenas) {
			if(arena.getPlayers().contains(player)) {
				arena.removePlayer(player);
				player.sendMessage(ChatColor.GREEN + "You have left the parkour!");
				return;
			}
		}
	}
	
	
	public void loadParkour() {
		// Only direct children of "arenas" are read; for key "a1" it reads arenas.a1.name,
		// arenas.a1.start and arenas.a1.end.
		for(String key : arenac.getConfig().getConfigurationSection("arenas").getKeys(false)) {
			String name = arenac.getConfig().getString("arenas." + key + ".name");
			Location start = LocationUtil.getDeserializedLocation(arenac.getConfig().getString("arenas." + key + ".start"));
			Location end = LocationUtil.getDeserializedLocation(arenac.getConfig().getString("arenas." + key + ".end"));
			Arena a = new Arena(name, start, end);
			// Skips an arena the list already contains, as judged by Arena's equals.
			if(!arenas.contains(a)) {
				arenas.add(a);
			}
		}
	}
	
	
	public void setStart(Arena arena, Location loc) {
		arena.setStart(loc);
		// The arena's name is the config key, which matches the layout createParkour writes.
		arenac.getConfig().set("arenas." + arena.getName() + ".start", LocationUtil.getSerializedLocation(loc));
		arenac.saveConfig();
	}
	
	
	public void setEnd(Arena arena, Location loc) {
		arena.setEnd(loc);
		arenac.getConfig().set("arenas." + arena.getName() + ".end", LocationUtil.getSerializedLocation(loc));
		arenac.saveConfig();
	}
	
	
	public void createParkour(String name) {
		// An existing name returns with no change and no signal to the caller.
		if(getArena(name) != null) return;
		// Both points begin at 0,0,0 in the world named "world" until setStart and setEnd replace
		// them.
		Location start = new Location(Bukkit.getWorld("world"), 0, 0, 0, 0f, 0f);
		Location end = new Location(Bukkit.getWorld("world"), 0, 0, 0);
		Arena arena = new Arena(name, start, end);
		arenas.add(arena);
		arenac.getConfig().set("arenas." + name + ".name", name);
		arenac.getConfig().set("arenas." + name + ".start", LocationUtil.getSerializedLocation(start));
		arenac.getConfig().set("arenas." + name + ".end", LocationUtil.getSerializedLocation(end));
		arenac.saveConfig();
	}
	
	
	public void deleteParkour(String name) {
		if(getArena(name) == null) return;
		arenas.remove(getArena(name));
		// Setting the path to null removes the arena's whole subtree from the config.
		arenac.getConfig().set("arenas." + name, null);
		arenac.saveConfig();
	}
	
	

}
