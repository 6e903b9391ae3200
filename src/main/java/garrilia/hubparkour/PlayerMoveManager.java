/*
 * On every move, checks each arena against the destination's block coordinates. For an arena the
 * player is in, entering still water or lava resets them to the start, and reaching the end block
 * finishes the run. For any other arena, stepping into its start block joins it.
 */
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
		
		// Built only to call joinParkour; it shares the static arena list.
		ArenaManager am = new ArenaManager();
		
		for(Arena arena : ArenaManager.arenas) {
			
			if(arena.getPlayers().contains(player)) {
				
				// Landing in still water or lava sends the player back to the start
				if(e.getTo().getBlock().getType() == Material.STATIONARY_WATER || e.getTo().getBlock().getType() == Material.STATIONARY_LAVA) {
					player.teleport(arena.getStart());
					// Returning ends the whole handler, so no other arena is checked on this move.
					return;
				}
				
				// A block's cell is the floor of each coordinate, so -0.5 and 0.5 lie in two cells.
				int x = e.getTo().getBlockX();
				int y = e.getTo().getBlockY();
				int z = e.getTo().getBlockZ();
				
				// For an end at 10.7, 64, -3.2 this compares block 10, 64, -4, so any point inside
				// that block counts and the world is not compared.
				if(arena.getEnd().getBlockX() == x && arena.getEnd().getBlockY() == y && arena.getEnd().getBlockZ() == z) {
					player.sendMessage(ChatColor.GREEN + "You successfully completed the parkour!");
					arena.removePlayer(player);
					player.teleport(player.getWorld().getSpawnLocation());
					return;
				}
				
			} else {
				if(arena.getStart().getBlockX() == e.getTo().getBlockX() && arena.getStart().getBlockY() == e.getTo().getBlockY() && arena.getStart().getBlockZ() == e.getTo().getBlockZ()) {
					// There is no return here, so the loop goes on to check the remaining arenas.
					am.joinParkour(player, arena);
				}
			}
			
		}
		
		
		
	}
	
	
}
