/*
 * Holds one parkour arena's name, its start and end locations and the players in it. The player
 * list is a plain ArrayList, so adding the same player twice keeps two entries and removePlayer
 * drops only the first.
 */
package garrilia.hubparkour;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Arena {
	
	private String name;
	private Location start;
	private Location end;
	// The live list, so callers such as Parkour's leave may change it directly.
	private List<Player> players = new ArrayList<Player>();
	
	
	public Arena(String name, Location start, Location end) {
		this.name = name;
		this.start = start;
		this.end = end;
	}
	
	
	public String getName() {
		return name;
	}
	
	
	public Location getStart() {
		return start;
	}
	
	
	public void setStart(Location start) {
		this.start = start;
	}
	
	
	public Location getEnd() {
		return end;
	}
	
	
	public void setEnd(Location end) {
		this.end = end;
	}
	
	
	public List<Player> getPlayers() {
		return players;
	}
	
	
	public void addPlayer(Player player) {
		players.add(player);
	}
	
	
	public void removePlayer(Player player) {
		players.remove(player);
	}
	
	
}
