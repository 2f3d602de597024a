// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, boolean isOp) implements CommandSender {
	public void sendMessage(String message) {
		System.out.println("[" + getName + "] " + message);
	}

	/**
	 * Here every permission is granted exactly to ops.
	 */
	public boolean hasPermission(String permission) {
		return isOp;
	}
}
