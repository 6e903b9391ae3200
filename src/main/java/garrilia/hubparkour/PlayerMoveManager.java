package garrilia.hubparkour;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveManager implements Listener{
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
		
		Player player = e.getPlayer();
		
		ArenaManager am = new ArenaManager();
		
		for(Arena arenas : ArenaManager.arenas) {
			
			// A player in the arena is checked for reset or finish, and anyone else is checked for
			// stepping onto a start point.
			if(arenas.getPlayers().contains(player)) {
				
				// Landing in still water or lava sends the player back to the start
				if(e.getTo().getBlock().getType() == Material.STATIONARY_WATER || e.getTo().getBlock().getType() == Material.STATIONARY_LAVA) {
					player.teleport(arenas.getStart());
					return;
				}
				
				// Casting to int truncates toward zero, so negative coordinates such as -0.5 and
				// 0.5 both become 0 and fall in the same cell.
				int x = (int) e.getTo().getX();
				int y = (int) e.getTo().getY();
				int z = (int) e.getTo().getZ();
				
				// Finishing needs the destination to share the end point's block cell; the player
				// is removed and sent to world spawn.
				if((int) arenas.getEnd().getX() == x && (int) arenas.getEnd().getY() == y && (int) arenas.getEnd().getZ() == z) {
					player.sendMessage(ChatColor.GREEN + "You successfully completed the parkour!");
					arenas.removePlayer(player);
					player.teleport(player.getWorld().getSpawnLocation());
					return;
				}
				
			} else {
				if((int) arenas.getStart().getX() == (int) e.getTo().getX() && (int) arenas.getStart().getY() == (int) e.getTo().getY() && (int) arenas.getStart().getZ() == (int) e.getTo().getZ()) {
					// Stepping onto a start cell joins that arena automatically; joinParkour skips
					// anyone already in it.
					am.joinParkour(player, arenas);
				}
			}
			
		}
		
		
		
	}
	
	
}
