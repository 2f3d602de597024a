// Stands in for Bukkit's Projectile.
package org.bukkit.entity;

import org.bukkit.*;

public record Projectile(Location getLocation, LivingEntity getShooter) {
	public World getWorld() {
		return getLocation.getWorld();
	}
}
