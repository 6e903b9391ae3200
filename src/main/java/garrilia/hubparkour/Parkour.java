/*
 * Plugin entry point. onEnable stores the plugin and two Config files in static fields, registers
 * the move listener and loads the arenas into ArenaManager's shared list. Those fields must be set
 * before any ArenaManager is built, because its field reads Parkour.arenas. onCommand answers
 * /parkour in three ways. With no arguments it prints usage. With one argument it prints the
 * subcommand's usage line, or runs leave or list. With two arguments it runs create, remove, join,
 * setstart or setend. Each subcommand checks its own parkour.<subcommand> permission.
 */
package garrilia.hubparkour;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Parkour extends JavaPlugin{

	public static Plugin plugin;
	public static Config config;
	/**
	 * Holds the arena definitions that ArenaManager reads and saves.
	 */
	public static Config arenas;
	
	
	@Override
	public void onEnable() {
		plugin = this;
		config = new Config(this, "config.yml");
		arenas = new Config(this, "arenas.yml");
		Bukkit.getPluginManager().registerEvents(new PlayerMoveManager(), this);
		ArenaManager am = new ArenaManager();
		// The manager is discarded; the loaded arenas live on in ArenaManager's static list.
		am.loadParkour();
	}
	
	
	@Override
	public void onDisable() {
		// Only this field is cleared; the two Config fields and the arena list keep their values.
		plugin = null;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Every subcommand acts as a player, so the console or a command block gets a reply
		// instead of a failed cast.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player player = (Player)sender;
		
		// The label is the alias actually typed, so this block runs only when the command was
		// invoked as "parkour"; any other label reaches the final return false.
		if(label.equalsIgnoreCase("parkour")) {
			if(args.length == 0) {
				player.sendMessage(ChatColor.GRAY + "/parkour create <name>");
				player.sendMessage(ChatColor.GRAY + "/parkour remove <name>");
				player.sendMessage(ChatColor.GRAY + "/parkour setstart <name>");
				player.sendMessage(ChatColor.GRAY + "/parkour setend <name>");
				player.sendMessage(ChatColor.GRAY + "/parkour join <name>");
				player.sendMessage(ChatColor.GRAY + "/parkour leave");
				player.sendMessage(ChatColor.GRAY + "/parkour list");
				return true;
			}
			
			// With one argument, create, setstart, setend, join and remove lack a name and only
			// print their usage line; an unknown word falls through to return false.
			if(args.length == 1) {
				
				if(args[0].equalsIgnoreCase("create")) {
					if(player.hasPermission("parkour.create")) {
						player.sendMessage(ChatColor.GRAY + "/parkour create <name>");
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						// Returning false makes Bukkit also send the command's usage text from
						// plugin.yml.
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("setstart")) {
					if(player.hasPermission("parkour.setstart")) {
						player.sendMessage(ChatColor.GRAY + "/parkour setstart <name>");
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("setend")) {
					if(player.hasPermission("parkour.setend")) {
						player.sendMessage(ChatColor.GRAY + "/parkour setend <name>");
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("join")) {
					if(player.hasPermission("parkour.join")) {
						player.sendMessage(ChatColor.GRAY + "/parkour join <name>");
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("remove")) {
					if(player.hasPermission("parkour.remove")) {
						player.sendMessage(ChatColor.GRAY + "/parkour remove <name>");
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("leave")) {
					if(player.hasPermission("parkour.leave")) {
						// Removes the player directly from every arena that holds them rather than
						// calling leaveParkour, which stops at the first one; found records
						// whether any removal happened.
						boolean found = false;
						for(Arena arena : ArenaManager.arenas) {
							if(arena.getPlayers().contains(player)) {
								arena.getPlayers().remove(player);
								found = true;
							}
						}
						if(!found) {
							player.sendMessage(ChatColor.RED + "You are not in a parkour game!");
							return true;
						}
						player.sendMessage(ChatColor.GREEN + "You left the parkour!");
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("list")) {
					if(player.hasPermission("parkour.list")) {
						// Numbering starts at 1 and follows list order: loaded arenas first, then
						// those created since. An empty list sends nothing.
						int i = 0;
						for(Arena arena : ArenaManager.arenas) {
							i++;
							player.sendMessage(ChatColor.GOLD + String.valueOf(i) + ". " + ChatColor.GREEN + arena.getName());
						}
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
			}
			
			if(args.length == 2) {
				
				if(args[0].equalsIgnoreCase("create")) {
					if(player.hasPermission("parkour.create")) {
						// The name is used exactly as typed, and lookups are case-sensitive, so
						// "Foo" and "foo" are separate arenas.
						String name = args[1];
						ArenaManager am = new ArenaManager();
						am.createParkour(name);
						// This reply is the same when the name already exists, since createParkour
						// returns without telling the caller.
						player.sendMessage(ChatColor.GREEN + "Successfully created an parkour game!");
						return true;
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("remove")) {
					if(player.hasPermission("parkour.remove")) {
						String name = args[1];
						ArenaManager am = new ArenaManager();
						// The existence check is done here so the reply can differ, because
						// deleteParkour ignores unknown names silently.
						if(am.getArena(name) != null) {
							am.deleteParkour(name);
							player.sendMessage(ChatColor.GREEN + "Successfully deleted parkour: " + name);
							return true;
						} else {
							player.sendMessage(ChatColor.RED + "The specified arena does not exist!");
							return true;
						}
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("join")) {
					if(player.hasPermission("parkour.join")) {
						String name = args[1];
						ArenaManager am = new ArenaManager();
						if(am.getArena(name) != null) {
							// joinParkour sends its own success message and ignores a player who
							// has already joined.
							am.joinParkour(player, am.getArena(name));
							return true;
						} else {
							player.sendMessage(ChatColor.RED + "The specified arena does not exist!");
							return true;
						}
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("setstart")) {
					if(player.hasPermission("parkour.setstart")) {
						String name = args[1];
						ArenaManager am = new ArenaManager();
						if(am.getArena(name) != null) {
							// The player's full location is stored, including facing, and is later
							// used as the teleport target on a reset.
							am.setStart(am.getArena(name), player.getLocation());
							player.sendMessage(ChatColor.GREEN + "Successfully set start point for: " + name);
							return true;
						} else {
							player.sendMessage(ChatColor.RED + "The specified arena does not exist!");
							return true;
						}
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("setend")) {
					if(player.hasPermission("parkour.setend")) {
						String name = args[1];
						ArenaManager am = new ArenaManager();
						if(am.getArena(name) != null) {
							am.setEnd(am.getArena(name), player.getLocation());
							player.sendMessage(ChatColor.GREEN + "Successfully set end point for: " + name);
							return true;
						} else {
							player.sendMessage(ChatColor.RED + "The specified arena does not exist!");
							return true;
						}
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission for this!");
						return false;
					}
				}
			
			}
			
			
		}
		
		// Reached for other labels, for more than two arguments, and for unknown subcommands.
		return false;
	}
	
	
	
	
}
