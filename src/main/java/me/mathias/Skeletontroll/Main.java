/*
 * Makes arrows fired by skeletons explode in the worlds listed under the trollworlds config key,
 * gated by the boolean activated key, and warns each joining player. onEnable writes the default
 * config if none exists and registers this class as its own listener, and onDisable saves the
 * config and unregisters it. The ST command's activate and deactivate arguments flip activated in
 * the in-memory config. The projectile handler reads that value on every hit, so a change applies
 * at once but reaches disk only when onDisable saves.
 */
package me.mathias.Skeletontroll;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	public void onEnable(){
		
		// Writes the bundled config.yml only when none exists yet, so an edited file is kept; a
		// missing activated key reads as false.
		saveDefaultConfig();
		if (getConfig().getBoolean("activated")==false){
			getLogger().info("[ST] Is not enabled in main config.");
			getLogger().info("[ST] Enabling commands only");
		}
		else{
		  getLogger().info("[ST] Is enabled in main config.");
		  getLogger().info("[ST] Enabling Everything");
		}
		// Listeners are registered even when activated is false, because Hit checks the flag on
		// each event; this lets the command switch the feature on without a reload.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable(){
		// Persists the activated value set by the ST command; without this the toggle would be
		// lost on restart.
		saveConfig();
		if (getConfig().getBoolean("activated")==false){
			getLogger().info("[ST] Is already disabled in main config");
			getLogger().info("[ST] Disabling everything");
		}
		else{
		  getLogger().info("[ST] Is not disabled in main config");
		  getLogger().info("[ST] Disabling everything");
		}
		HandlerList.unregisterAll(this);
	}
	@SuppressWarnings("static-access")
	@EventHandler
	public void Hit(ProjectileHitEvent event){
		//FIRST I CHECK IF ITS ENABLED
		//THEN I CHECK IN WHAT WORLD ITS HAPPENING
		//AND I CHECK IF ITS SKELLY THAT SPAWNED THE ARROW
		//AND THEN IT CREATES EPIC EXPLOSIONS FROM HELL
		if (getConfig().getBoolean("activated")==false){
			
		}
		else{
			// Only worlds whose exact name is in the trollworlds list qualify, so an empty or
			// missing list yields no explosions.
			if (getConfig().getStringList("trollworlds").contains(event.getEntity().getWorld().getName())){
				// The null check runs before the shooter's type is read.
				if (event.getEntity().getShooter() != null && event.getEntity().getShooter().getType()==EntityType.SKELETON){
					Location loc = event.getEntity().getLocation();
					// Explodes with power 5 where the arrow landed, whether it hit a block or an
					// entity.
					loc.getWorld().createExplosion(loc, 5);
				}
			}
			
		}
		
		
	}
	
	@EventHandler
	public void Join(PlayerJoinEvent event){
		Player p = event.getPlayer();
		// Sent to every joining player regardless of the activated flag or the world.
		p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.RED + " This server is using SkeletonTroll! BEWARE YOURSELF!");
	}
	//ON PLAYER JOIN IT SHOWS A WARNING MESSAGE
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("ST")) {
        	// args.length is checked first so a bare /ST does not index an empty array; the
        	// argument match is case-sensitive, unlike the command name.
        	if (args.length > 0 && args[0].equals("activate")){
        		// Console senders skip the permission check and get their replies in the server
        		// log.
        		if (!(sender instanceof Player)) {
        			if (getConfig().getBoolean("activated")==false){
        			getConfig().set("activated", true);
        			getLogger().info("[ST]Is enabled");
        			}
        			else{
        				getLogger().info("[ST]Is already enabled");
        			}
        		}
                else{
                	Player p = (Player) sender;
                	// Players without this node get no reply, yet the method still returns true,
                	// so no usage text appears.
                	if (p.hasPermission("ST.activate.deactivate")){
                		if (getConfig().getBoolean("activated")==false){
                			getConfig().set("activated", true);
                			p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.GREEN + " Is enabled");
                			}
                			else{
                				p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.RED + " Is already enabled");
                			}
                	}
                	
                }
        		return true;
                		
                			
        		
        	}
        	else if (args.length > 0 && args[0].equals("deactivate")){
        	    if (!(sender instanceof Player)) {
        	    	if (getConfig().getBoolean("activated")==true){
        	    	getConfig().set("activated", false);
        	    	getLogger().info("[ST]Is disabled");
        	    	}
        	    	else{
        	    		getLogger().info("[ST]Is already disabled");
        	    	}
        	    }
        	    else{
        	    	Player p = (Player) sender;
        	    	if (p.hasPermission("ST.activate.deactivate")){
                		if (getConfig().getBoolean("activated")==true){
                			getConfig().set("activated", false);
                			p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.GREEN + " Is disabled");
                }
                			else{
                				p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.RED + " Is already disabled");
                			}
                	}
        	    }
        	    return true;
        				
        	}
        	
        }
        else{
      	  if (!(sender instanceof Player)) {
      		getLogger().info("[ST] Skeltontroll commands:");
  			getLogger().info("[ST] /ST activate - activates skeletontroll");
  			getLogger().info("[ST] /ST deactivate - deactivates skeletontroll");
          }
          else{
          	Player p = (Player) sender;
          	p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.GREEN + " Skeletontroll comands:");
          	p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.GREEN + " /ST activate - activates skeletontroll");
        	p.sendMessage(ChatColor.AQUA + "[ST]" + ChatColor.GREEN + " /ST deactivate - deactivates skeletontroll");
          }
            
        }
    
        
      // Reached for any ST argument other than activate or deactivate; returning false makes
      // Bukkit show the command's usage text.
      return false; 
}
	}
