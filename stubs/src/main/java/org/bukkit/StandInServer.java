/*
 * Runs the plug-in with no real server: it reads plugin.yml, builds the main class by reflection,
 * enables it, and then replays typed lines as the one player's commands, moves and block changes.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server: it loads the plug-in that plugin.yml names into DIR/plugins/<name>,
 * with one world and one player (an op), and takes the player's commands and moves as lines:
 * "/<label> <words>", "move X Y Z", "block X Y Z MATERIAL", "op" and "deop", until "stop"; a
 * command after "console " comes from the server console.
 */
public class StandInServer implements PluginManager {

	private final PrintStream out;
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, Object> description;
	private final JavaPlugin plugin;
	private Location location;
	private boolean op = true;

	final World world = new World() {
		public String getName() {
			return "world";
		}

		public Location getSpawnLocation() {
			return new Location(this, 0, 64, 0);
		}

		public Block getBlockAt(int x, int y, int z) {
			Material type = blocks.get(x + " " + y + " " + z);
			return () -> type == null ? Material.AIR : type;
		}
	};

	private final Player player = new Player() {
		public void sendMessage(String message) {
			// Colour codes are dropped, as a console shows the message.
			out.println(message.replaceAll("\u00a7.", ""));
		}

		public boolean hasPermission(String name) {
			return op;
		}

		public Location getLocation() {
			return location;
		}

		public boolean teleport(Location to) {
			location = to;
			// Unlike Bukkit's Player, teleport also prints its target, so the tests can see it.
			out.println("teleport " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
			return true;
		}

		public World getWorld() {
			return location.getWorld();
		}
	};


	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			player.sendMessage(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};


	public StandInServer(File dir, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.server = this;
		location = world.getSpawnLocation();
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(dir, "plugins/" + description.get("name")));
		plugin.onEnable();
	}


	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}


	@SuppressWarnings("unchecked")
	public void line(String line) throws Exception {
		String[] words = line.trim().split(" +");
		CommandSender sender = player;
		if(words[0].equals("console")) {
			sender = console;
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		if(words[0].startsWith("/")) {
			String label = words[0].substring(1);
			if(!commands.containsKey(label)) {
				out.println("Unknown command");
			} else if(!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length))) {
				out.println(commands.get(label).get("usage"));
			}
		} else if(words[0].equals("move")) {
			location = new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), location.getYaw(), location.getPitch());
			// Unlike Bukkit, this event has no from location and can't be cancelled, and the
			// player's location has already changed when handlers run.
			PlayerMoveEvent event = new PlayerMoveEvent(player, location);
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
				}
			}
		} else if(words[0].equals("block")) {
			blocks.put(words[1] + " " + words[2] + " " + words[3], Material.valueOf(words[4]));
		} else if(words[0].matches("op|deop")) {
			op = words[0].equals("op");
		}
	}


	public void stop() {
		plugin.onDisable();
	}


	/** The server folder is the first argument, target/server when none is given. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "target/server"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.stop();
	}

}
