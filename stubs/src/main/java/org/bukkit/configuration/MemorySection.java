package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Bukkit's MemorySection: a section held as nested maps, one map a section. */
@SuppressWarnings("unchecked")
public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map;


	public MemorySection(Map<String, Object> map) {
		this.map = map;
	}


	// Only the keys of this section itself are given; no caller asks for deep keys.
	@Override
	public Set<String> getKeys(boolean deep) {
		// Bukkit returns a new set; this is the map's live key set.
		return map.keySet();
	}


	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}


	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new MemorySection((Map<String, Object>) value) : null;
	}


	/** The sections on the path are made as needed; a null value removes the key. */
	@Override
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if(value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}


	private Object get(String path) {
		Object value = map;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

}
