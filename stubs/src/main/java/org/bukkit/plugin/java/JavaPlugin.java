// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Server server;
	private Path configFile;
	private FileConfiguration config;

	public void init(Server server, Path dataFolder) {
		this.server = server;
		configFile = dataFolder.resolve("config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * No plugin-name prefix is added here, unlike Bukkit's plugin logger.
	 */
	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public void saveDefaultConfig() {
		if (Files.notExists(configFile)) {
			io(() -> Files.createDirectories(configFile.getParent()));
			io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile));
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Defaults from the bundled config.yml are not applied here, unlike Bukkit.
			config = new FileConfiguration(new Yaml().load(io(() -> Files.readString(configFile))));
		}
		return config;
	}

	public void saveConfig() {
		io(() -> Files.writeString(configFile, new Yaml().dump(getConfig().values())));
	}

	private static <T> T io(Callable<T> action) {
		try {
			return action.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
