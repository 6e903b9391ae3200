package garrilia.hubparkour;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file in the plugin's data folder; a missing file starts as the plugin's default of the
 * same name.
 */
public class Config {
	
	private File file;
	private FileConfiguration config;
	
	
	public Config(JavaPlugin plugin, String name) {
		file = new File(plugin.getDataFolder(), name);
		if(!file.exists()) {
			// With replace false, only a missing file takes the jar's default, so edits already on
			// disk are kept.
			plugin.saveResource(name, false);
		}
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	
	public void saveConfig() {
		try {
			// A failed save is only printed, so the values stay in memory but not on disk.
			config.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	
}
