package org.bukkit;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's Location: a point in a world with a facing. */
public class Location {

	private World world;
	private double x, y, z;
	private float yaw, pitch;


	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0f, 0f);
	}


	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}


	public World getWorld() {
		return world;
	}


	public double getX() {
		return x;
	}


	public double getY() {
		return y;
	}


	public double getZ() {
		return z;
	}


	public float getYaw() {
		return yaw;
	}


	public float getPitch() {
		return pitch;
	}


	// A block's cell is the floor of each coordinate, as in Minecraft.
	public int getBlockX() {
		return (int) Math.floor(x);
	}


	public int getBlockY() {
		return (int) Math.floor(y);
	}


	public int getBlockZ() {
		return (int) Math.floor(z);
	}


	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

}
