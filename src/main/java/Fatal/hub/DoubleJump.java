package Fatal.hub;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

/**
 * Listener that turns a survival player's flight toggle, a double tap of jump, into a launch.
 */
public class DoubleJump implements Listener {

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // Flight is allowed again only on the ground, so each jump can be doubled once.
        if (player.getGameMode() == GameMode.SURVIVAL && player.isOnGround()) {
            player.setAllowFlight(true);
        }
    }

    @EventHandler
    public void onPlayerFly(PlayerToggleFlightEvent event) {
        Player player = event.getPlayer();
        // Players in other game modes fly as usual.
        if (player.getGameMode() != GameMode.SURVIVAL) {
            return;
        }
        event.setCancelled(true);
        player.setAllowFlight(false);
        player.setFlying(false);
        player.setVelocity(player.getLocation().getDirection().multiply(1.5).setY(1));
    }
}
