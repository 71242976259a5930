/*
 * Launches a player who physically triggers a stone pressure plate, scaling their look direction
 * by three and setting the upward speed to one.
 */
package Fatal.hub;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Listener that launches a player who treads on a stone pressure plate.
 */
public class JumpPad implements Listener {

    @EventHandler
    public void onPlayerStep(PlayerInteractEvent event) {
        if (event.getAction() != Action.PHYSICAL || event.getClickedBlock().getType() != Material.STONE_PLATE) {
            return;
        }
        Player player = event.getPlayer();
        // Facing yaw 90, pitch 0, the direction (-1, 0, 0) becomes (-3, 1, 0).
        player.setVelocity(player.getLocation().getDirection().multiply(3).setY(1));
    }
}
