// Stands in for Bukkit's Location.
package org.bukkit;

public record Location(World getWorld, String coordinates) {
}
