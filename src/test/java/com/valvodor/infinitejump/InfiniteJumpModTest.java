/*
 * Drives the mod through the stub server's console lines and checks what players would see.
 * Standard output goes into one buffer and one server is built for the whole class, so all tests
 * share the same server, players and ticks. Each test uses its own player names, and run clears
 * the buffer first and keeps only lines starting with the given prefix, so each result holds just
 * that call's output for one player.
 */
package com.valvodor.infinitejump;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class InfiniteJumpModTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static MinecraftServer server;

    @BeforeClass
    public static void start() throws Exception {
        System.setOut(new PrintStream(OUT, true));
        server = new MinecraftServer();
    }

    private static List<String> run(String prefix, String... lines) {
        OUT.reset();
        List.of(lines).forEach(server::run);
        return OUT.toString().lines().filter(line -> line.startsWith(prefix)).toList();
    }

    @Test
    public void jumpCounting() {
        // J2's jump and J1's drop, a fall with no upward speed, must not raise J1's level.
        assertEquals(List.of("J1 action bar: ✦ Jump Level 1 ✦ (green)", "J1 action bar: ✦ Jump Level 2 ✦ (green)"),
                run("J1 a", "join J1", "join J2", "jump J2", "jump J1", "drop J1", "jump J1"));
    }

    @Test
    public void effectRenewedBelow600Ticks() {
        // The jump alone runs 12 ticks (11 airborne, speed 0.42 falling by 0.08 each tick, then
        // one grounded), so after 2989 more the effect is not yet renewed; the next single tick
        // removes and regrants it.
        assertEquals(List.of("E1 effect: jump boost 0 for 3600 ticks"), run("E1 e", "join E1", "jump E1", "tick 2989"));
        assertEquals(List.of("E1 effect: jump boost removed", "E1 effect: jump boost 0 for 3600 ticks"),
                run("E1 e", "tick 1"));
    }

    @Test
    public void jumplevel() {
        assertEquals(List.of("Q1 chat: ✦ Jump Level: 1 ✦ (aqua)"),
                run("Q1 c", "join Q1", "jump Q1", "/jumplevel", "Q1 /jumplevel"));
    }

    @Test
    public void reset() {
        run("", "join R1", "jump R1");
        assertEquals(List.of("R1 effect: jump boost removed", "R1 chat: Jump level reset to 0. (yellow)"),
                run("R1 ", "R1 /jumplevel reset", "tick 1"));
    }

    @Test
    public void setByOperatorOnly() {
        // Expects two errors: one for the set sent before op and one for the set to -1.
        assertEquals(2, run("O1 error", "join O1", "O1 /jumplevel set 5", "op O1", "O1 /jumplevel set -1").size());
        // The amplifier is the level minus one, capped at 255: level 5 gives 4 and level 300 gives
        // 255.
        assertEquals(List.of("O1 chat: Jump level set to 300. (gold)", "O1 effect: jump boost 255 for 3600 ticks",
                "O1 effect: jump boost removed", "O1 chat: Jump level set to 5. (gold)",
                "O1 effect: jump boost 4 for 3600 ticks"),
                run("O1 ", "O1 /jumplevel set 300", "tick 1", "O1 /jumplevel set 5", "tick 1"));
    }
}
