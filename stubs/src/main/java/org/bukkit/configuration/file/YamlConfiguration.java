package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YamlConfiguration: a configuration read from a YAML file. */
public class YamlConfiguration extends FileConfiguration {

	YamlConfiguration(Map<String, Object> map) {
		super(map);
	}


	/** A file that can't be read, or holds nothing, gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		try(InputStream in = new FileInputStream(file)) {
			// Bad YAML throws here; Bukkit logs it instead.
			map = new Yaml().load(in);
		} catch(IOException e) {
			e.printStackTrace();
		}
		return new YamlConfiguration(map == null ? new LinkedHashMap<String, Object>() : map);
	}

}
