// Stands in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

/**
 * Dotted paths stay flat keys here, unlike Bukkit's nested sections.
 */
public record FileConfiguration(Map<String, Object> values) {
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public List<String> getStringList(String path) {
		return (List<String>) values.getOrDefault(path, List.of());
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}
}
