package org.bukkit.configuration;

import java.util.Set;

/** Stand-in for Bukkit's ConfigurationSection: values found by dotted paths. */
public interface ConfigurationSection {

	Set<String> getKeys(boolean deep);

	String getString(String path);

	ConfigurationSection getConfigurationSection(String path);

	void set(String path, Object value);

}
