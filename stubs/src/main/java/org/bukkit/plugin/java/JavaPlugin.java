package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's JavaPlugin: the plug-in's main class, with its data folder. */
public abstract class JavaPlugin implements Plugin {

	private File dataFolder;


	/** Called by the server before onEnable. */
	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}


	public void onEnable() {
	}


	public void onDisable() {
	}


	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}


	public File getDataFolder() {
		return dataFolder;
	}


	/** Copies a resource of the plug-in's jar into its data folder. */
	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		if(file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		// A missing resource gives NullPointerException here; Bukkit throws
		// IllegalArgumentException.
		try(InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
