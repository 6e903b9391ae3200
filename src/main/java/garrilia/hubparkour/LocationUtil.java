package garrilia.hubparkour;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationUtil {
	
	/**
	 * A location as "world;x;y;z;yaw;pitch", so it is stored as one string in arenas.yml.
	 */
	public static String getSerializedLocation(Location loc) {
		return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch();
	}
	
	
	/**
	 * Parses the six fields getSerializedLocation writes, in that order, e.g.
	 * "world;-1.5;64.25;3.0;90.5;-12.0"; the world name must hold no ';'.
	 */
	public static Location getDeserializedLocation(String s) {
		String[] parts = s.split(";");
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}
	
	
}
