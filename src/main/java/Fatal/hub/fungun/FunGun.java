/*
 * Turns a right-click into the air while holding diamond horse armor into a snowball shot, and
 * marks where any snowball lands with a low-pitched burp sound and several particle effects. The
 * two handlers share no state: the interact handler only launches the projectile, while the hit
 * handler reacts to every snowball hit, including snowballs not fired by this listener.
 */
package Fatal.hub.fungun;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class FunGun implements Listener{

	  private Snowball snowball;
	   
	  @EventHandler
	  public void onPlayerInteract(PlayerInteractEvent e) {
	      //Shoot on interact
	      if (e.getAction() != Action.RIGHT_CLICK_AIR) return;
	      else if (e.getItem().getType() != Material.DIAMOND_BARDING) return;
	      // The snowball starts at the player and flies in the direction they are looking.
	      e.getPlayer().launchProjectile(Snowball.class);
	  }
	     
	  @EventHandler
	  public void projectiles(ProjectileHitEvent event) {
	      //Play a sound and effects where the snowball hits.
	      Projectile projectile = event.getEntity();
	      if (projectile instanceof Snowball) {
	          Snowball snowball = (Snowball) projectile;
	          // Volume 1.0 with pitch 0.5 plays the sound lower than its normal pitch.
	          snowball.getWorld().playSound(snowball.getLocation(), Sound.BURP, 1.0F, 0.5F);
	          snowball.getWorld().playEffect(snowball.getLocation(), Effect.SMOKE, 50);
	          snowball.getWorld().playEffect(snowball.getLocation(), Effect.MOBSPAWNER_FLAMES, 15);
	          snowball.getWorld().playEffect(snowball.getLocation(), Effect.ENDER_SIGNAL, 15);
	          snowball.getWorld().playEffect(snowball.getLocation(), Effect.SMOKE, 15);
	          snowball.getWorld().playEffect(snowball.getLocation(), Effect.RECORD_PLAY, 15);
	      }
	  }
}
