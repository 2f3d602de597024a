// Stands in for Bukkit's World.
package org.bukkit;

public record World(String getName) {
	public void createExplosion(Location loc, float power) {
		System.out.println("Explosion of power " + power + " at " + loc.coordinates() + " in " + getName);
	}
}
