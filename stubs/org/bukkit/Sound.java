// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound { FIREWORK_LARGE_BLAST, BURP }
