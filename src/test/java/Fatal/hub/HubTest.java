/*
 * Runs the plug-in against scripted console lines and checks what it prints. run hands the lines
 * to Console.run with System.out redirected into a buffer, and restores the stream afterwards. It
 * first deletes plugins/Hub/config.yml, so the default config is written again on each run. has
 * asserts that given fragments occur in the output in order, and shows the whole output on
 * failure. A few tests also inspect the shared server through Bukkit.getServer() after a run, such
 * as its world's entities.
 */
package Fatal.hub;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Pig;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import Fatal.hub.fungun.sender;
import standin.Console;

public class HubTest {

    /** What the stand-in console prints for these lines. */
    static String run(String... lines) {
        // saveDefaultConfig returns early when the file exists, so deleting it makes every run
        // write the default and lets enablesAndDisables see it created.
        new File("plugins/Hub/config.yml").delete();
        // Kept so that finally restores it even when the run throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // UTF-8 on both sides keeps § intact, and autoflush pushes each line into the buffer.
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            Console.run(new BufferedReader(new StringReader(String.join("\n", lines))));
            return printed.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
    }

    /** The parts are printed in this order. */
    static void has(String out, String... parts) {
        int at = 0;
        for (String part : parts) {
            // Searching from the previous match's start, not its end, enforces order but lets two
            // equal parts in a row match one occurrence.
            at = out.indexOf(part, at);
            assertTrue(part + " in\n" + out, at >= 0);
        }
    }

    @Test
    public void enablesAndDisables() {
        has(run(), "|Hub| Version 1.4 by Sam_Dev Enabled", "Disabled");
        assertTrue(new File("plugins/Hub/config.yml").exists());
    }

    @Test
    public void joinGivesHubItems() {
        String out = run("join Steve", "show Steve");
        has(out, "0.50 64.00 0.50", "SURVIVAL, health 20.0, scale 60.0 scaled, food 30, sprinting true", "JUMP amplifier 3, SPEED amplifier 3",
                "slot 2", "0: BOW:0 x1 \"§cTeleport Bow §7(Fire)\" {ARROW_INFINITE=1, DURABILITY=100}", "2: SLIME", "4: COMPASS", "6: MINECART", "8: DIAMOND_BARDING", "31: ARROW");
        assertFalse(out.contains("/teleportbow"));
    }

    @Test
    public void playersToggle() {
        has(run("join Steve", "join Alex", "Steve right air", "show Steve", "Steve right air", "show Steve"), "§chidden", "[Alex]",
                "2: MAGMA_CREAM", "§ashown", "[]", "2: SLIME");
    }

    @Test
    public void compassOpensSelector() {
        has(run("join Steve", "Steve hold 4", "Steve right air", "show Steve"), "Selector slot 0: STAINED_GLASS_PANE:14", "1: STAINED_GLASS_PANE:11",
                "10: GRASS:0 x1 \"§r§aSurvival\"", "11: STAINED", "12: WOOL:14", "14: DIAMOND_SWORD", "16: TNT");
    }

    @Test
    public void selectorSendsThroughBungeeCordOnly() {
        // The joined fragment fixes exact lines. The send prints during click 12's handlers,
        // before callEvent reports the cancel. Clicks 11 and -999, a slot outside the inventory,
        // print only their cancellations.
        has(run("join Steve", "Steve hold 4", "Steve right air", "Steve click 10", "bungee", "Steve click 12", "Steve click 11", "Steve click -999"),
                "disabled.", "BungeeCord: Steve is sent to factions\nInventoryClickEvent cancelled\nInventoryClickEvent cancelled\nInventoryClickEvent cancelled\n§3");
    }

    @Test
    public void pigRider() {
        String out = run("join Steve", "Steve hold 6", "Steve right air", "Steve move 0 64 0 90 0", "show Steve", "Steve hurt pig", "Steve dismount", "show Steve");
        has(out, "Pig at 0.50 65.00 0.50 yaw 0 pitch 0, velocity -0.50 0.00 0.00", "EntityDamageEvent cancelled", "vehicle null", "6: MINECART");
        // Piece 1 runs from the first show of Steve to the second, so only the inventory shown
        // while riding must lack slot 6.
        assertFalse(out.split("Steve at")[1].contains("slot 6:"));
        assertTrue(Bukkit.getServer().world.entities.isEmpty());
        // callEvent returns true when no handler cancels, so damage to a new Pig after the ride
        // goes through.
        assertTrue(Bukkit.getServer().getPluginManager().callEvent(new EntityDamageEvent(new Pig())));
    }

    @Test
    public void teleportBow() {
        has(run("join Steve", "Steve shoot 10 65 3", "show Steve"), "hears FIREWORK_LARGE_BLAST at 10.00 65.00 3.00", "sees ENDER_SIGNAL at 10.00",
                "Steve at 10.00 65.00 3.00");
    }

    @Test
    public void funGunOnlyInTheAir() {
        String out = run("join Steve", "Steve hold 8", "Steve right block", "Steve hold 4", "Steve right air", "Steve hold 8", "Steve right air", "Steve land 5 64 5");
        has(out, "launches Snowball", "BURP at 5.00 64.00 5.00", "SMOKE", "MOBSPAWNER_FLAMES", "ENDER_SIGNAL", "SMOKE", "RECORD_PLAY");
        // split gives one piece more than the word occurs, unless the output ends with it, so 2
        // means exactly one launch.
        assertEquals(2, out.split("launches").length);
    }

    @Test
    public void doubleJumpInSurvivalOnly() {
        String out = run("join Steve", "join Alex", "Steve move 0 64 0 90 0", "Steve fly", "show Steve", "Alex move 0 70 0 0 0 air", "Alex fly",
                "Alex gamemode creative", "Alex fly", "show Alex");
        // Yaw 90, pitch 0 faces (-1, 0, 0); times 1.5, with Y set to 1, this gives -1.50 1.00
        // 0.00.
        has(out, "FlightEvent cancelled", "flight allowed false, flying false, velocity -1.50 1.00 0.00", "Alex at", "flight allowed true, flying true");
        // Two pieces means only Steve's flight toggle is cancelled.
        assertEquals(2, out.split("cancelled").length);
    }

    @Test
    public void jumpPadOfStoneOnly() {
        has(run("join Steve", "Steve move 0 64 0 90 0", "Steve step WOOD_PLATE", "show Steve", "Steve step STONE_PLATE", "show Steve"),
                "velocity 0.00 0.00 0.00", "velocity -3.00 1.00 0.00");
    }

    @Test
    public void noHarm() {
        has(run("join Steve", "Steve hurt", "Steve hunger", "show Steve"), "DamageEvent cancelled", "FoodLevelChangeEvent cancelled", "food 30");
    }

    @Test
    public void buildingNeedsPermission() {
        has(run("join Steve", "Steve place", "Steve break", "Steve drop", "op Steve", "Steve place", "Steve break", "Steve drop"), "PlaceEvent cancelled",
                "BreakEvent cancelled", "DropItemEvent cancelled", "places a block", "breaks a block", "drops SLIME_BALL");
    }

    @Test
    public void inventoryLockedInSurvivalAndSelector() {
        String out = run("join Steve", "Steve click 2", "Steve gamemode creative", "Steve click 2", "Steve hold 4", "Steve right air", "Steve click 10");
        has(out, "ClickEvent cancelled", "takes SLIME_BALL", "ClickEvent cancelled");
        // Even in creative, the selector click is cancelled and the grass is not taken.
        assertFalse(out.contains("takes GRASS"));
    }

    @Test
    public void setSpawnNeedsPermissionAndSpawnGoesThere() {
        // Spawn is kept in whole blocks: -3.2 rounds down to -4, as Location.getBlockZ floors,
        // where an int cast would give -3.
        has(run("join Steve", "Steve /setspawn", "op Steve", "Steve move 10.7 70 -3.2 0 0", "Steve /setspawn", "Steve /spawn", "show Steve"),
                "[Steve] /setspawn", "Spawn set", "Teleported to spawn.", "Steve at 10.00 70.00 -4.00");
    }

    @Test
    public void hub() {
        String out = run("join Steve", "Steve /hub");
        has(out, "made by Sam_Dev", "Plugin @", "Updates will always be coming out!");
        // Server.dispatchCommand echoes "/hub" as usage only when onCommand returns false, so its
        // absence means the command succeeded.
        assertFalse(out.contains("[Steve] /hub"));
    }

    @Test
    public void tp() {
        has(run("join Steve", "join Alex", "Alex move 5 70 5 0 0", "Steve /tp Alex", "op Steve", "Steve /tp", "Steve /tp Nobody", "Steve /tp Alex", "show Steve"),
                "[Steve] /tp", "specify a player", "find player §cNobody", "Teleported to Alex", "Steve at 5.00 70.00 5.00");
    }

    @Test
    public void consoleMustBeAPlayer() {
        has(run("console /spawn"), "Only players can use this command.");
    }

    @Test
    public void itemTemplatesAndSender() {
        ItemStack stone = new ItemStack(Material.STONE);
        assertSame(stone, Util.generateItem(stone, "&aStone", null));
        // The stack was changed in place; &a became §a and its name now reads §r§aStone.
        assertEquals("STONE:0 x1 \"§r§aStone\"", stone.toString());
        assertFalse(sender.hasPermission("hub.admin.place"));
    }
}
