// Stands in for a Minecraft server: loads the plugin, then runs console lines.
package org.bukkit;

import java.net.*;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public record Server(PluginManager getPluginManager) {
	public static void main(String[] args) throws Exception {
		Path jar = Path.of(args[0]).toAbsolutePath();
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		// Bukkit keeps a plugin's data folder under plugins/, but here it sits beside the class
		// folder.
		plugin.init(new Server(new PluginManager()), jar.resolveSibling((String) description.get("name")));
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		Player player = null;
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				player = new Player(words[1], words.length > 2 && words[2].equals("op"));
				HandlerList.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("shoot")) {
				HandlerList.callEvent(new ProjectileHitEvent(new Projectile(new Location(new World(words[2]), words[3]), words[1].equals("-") ? null : new LivingEntity(EntityType.valueOf(words[1])))));
			} else {
				CommandSender sender = line.startsWith("/") ? player : System.out::println;
				String label = words[0].replaceFirst("^/", "");
				((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> {
					if (name.equalsIgnoreCase(label) && !plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))) {
						// Usage goes out as one message, without the <command> substitution and
						// line splitting that Bukkit does when onCommand returns false.
						sender.sendMessage(command.get("usage"));
					}
				});
			}
		}
		plugin.onDisable();
	}
}
