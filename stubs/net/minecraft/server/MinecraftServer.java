// Stand-in for Minecraft's server: loads the mod as Fabric Loader would, then runs console lines.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() throws ReflectiveOperationException {
        var json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")));
        for (JsonElement entrypoint : json.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.run(console.nextLine());
        }
    }

    public class_3324 method_3760() {
        return new class_3324(players.values());
    }

    public void run(String line) {
        String[] words = line.split(" ");
        int slash = line.indexOf('/');
        if (slash >= 0) {
            class_3222 player = slash == 0 ? null : players.get(words[0]);
            try {
                dispatcher.execute(line.substring(slash + 1), new class_2168(player));
            } catch (IllegalArgumentException e) {
                System.out.println((player == null ? "console" : player.name) + " error: " + e.getMessage());
            }
            return;
        }
        class_3222 player = players.get(words[1]);
        switch (words[0]) {
            case "join" -> players.put(words[1], new class_3222(words[1]));
            case "op" -> player.permissions = 4;
            case "jump" -> fly(player, 0.42);
            case "drop" -> fly(player, 0);
            case "tick" -> tick(Integer.parseInt(words[1]));
        }
    }

    /**
     * A real server moves players by physics; here a jump is a fixed arc in which speed 0.42 drops
     * by 0.08 each tick until at or below -0.42, giving 11 airborne ticks, then one grounded tick.
     */
    private void fly(class_3222 player, double speed) {
        player.onGround = false;
        for (double v = speed; v > -0.42; v -= 0.08) {
            player.speed = v;
            tick(1);
        }
        player.onGround = true;
        tick(1);
    }

    /**
     * Ticks run only when asked, not on a timer; effects count down before the end-tick listeners
     * run, and one with a single tick left is dropped.
     */
    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (class_3222 player : players.values()) {
                class_1293 e = player.effect;
                if (e != null) {
                    player.effect = e.method_5584() == 1 ? null : new class_1293(
                            e.effect(), e.method_5584() - 1, e.method_5578(), e.ambient(), e.showParticles(), e.showIcon());
                }
            }
            ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this));
        }
    }
}
