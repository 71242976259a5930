// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

public class FoodLevelChangeEvent extends org.bukkit.event.Event {}
