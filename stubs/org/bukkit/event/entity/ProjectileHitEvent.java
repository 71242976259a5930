// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

/**
 * Extends Event directly here, unlike Bukkit, where it extends EntityEvent.
 */
public class ProjectileHitEvent extends org.bukkit.event.Event {
    final Projectile projectile;

    public ProjectileHitEvent(Projectile projectile) { this.projectile = projectile; }

    public Projectile getEntity() { return projectile; }
}
