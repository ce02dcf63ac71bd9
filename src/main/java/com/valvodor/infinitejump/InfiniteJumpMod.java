/*
 * Counts each player's jumps on the server and turns the count into a lasting status effect whose
 * amplifier grows with it. A tick handler watches every online player, spots a jump as a change
 * from grounded to airborne while moving upward, raises that player's level, and then keeps the
 * effect's amplifier in step with the level. The jumplevel command reads the level, and its reset
 * and set branches overwrite it and strip the effect, leaving the next tick to reapply it.
 */
package com.valvodor.infinitejump;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class InfiniteJumpMod implements ModInitializer {
    public static final String MOD_ID = "infinitejump";

    /**
     * Level per player, shared by the tick handler and the commands; an absent entry counts as 0,
     * and entries are never removed here.
     */
    private static final Map<UUID, Integer> JUMP_LEVELS = new HashMap<>();
    /**
     * Grounded state from the previous tick, so a jump is counted only on the tick the player
     * leaves the ground, not on every airborne tick.
     */
    private static final Map<UUID, Boolean> WAS_ON_GROUND = new HashMap<>();

    /**
     * Levels above 256 all map to this amplifier.
     */
    private static final int MAX_APPLIED_AMPLIFIER = 255;

    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("jumplevel")
                    .executes(context -> {
                        class_3222 player = context.getSource().method_44023();
                        // With no player behind the source, such as a console, the command returns
                        // 0 without touching any state.
                        if (player == null) {
                            return 0;
                        }

                        int level = JUMP_LEVELS.getOrDefault(player.method_5667(), 0);
                        context.getSource().method_9226(
                                () -> class_2561.method_43470("✦ Jump Level: " + level + " ✦")
                                        .method_27692(class_124.field_1075),
                                false
                        );
                        return 1;
                    })
                    .then(class_2170.method_9247("reset")
                            .executes(context -> {
                                class_3222 player = context.getSource().method_44023();
                                if (player == null) {
                                    return 0;
                                }

                                JUMP_LEVELS.put(player.method_5667(), 0);
                                // While the level is 0 the tick handler skips the player, so the
                                // effect removed here is not reapplied.
                                player.method_6016(class_1294.field_5913);

                                context.getSource().method_9226(
                                        () -> class_2561.method_43470("Jump level reset to 0.")
                                                .method_27692(class_124.field_1054),
                                        false
                                );
                                return 1;
                            }))
                    .then(class_2170.method_9247("set")
                            .requires(source -> class_2170.field_31839.method_75022(source.method_75037()))
                            .then(class_2170.method_9244("level", IntegerArgumentType.integer(0))
                                    .executes(context -> {
                                        class_3222 player = context.getSource().method_44023();
                                        if (player == null) {
                                            return 0;
                                        }

                                        // integer(0) rejects negative input, so this path never
                                        // stores a level below 0.
                                        int wanted = IntegerArgumentType.getInteger(context, "level");
                                        JUMP_LEVELS.put(player.method_5667(), wanted);
                                        // Removing the effect makes the next tick apply a fresh
                                        // one with the amplifier for the new level.
                                        player.method_6016(class_1294.field_5913);

                                        context.getSource().method_9226(
                                                () -> class_2561.method_43470("Jump level set to " + wanted + ".")
                                                        .method_27692(class_124.field_1065),
                                                false
                                        );
                                        return 1;
                                    }))));
        });
    }

    private void onServerTick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            UUID id = player.method_5667();

            boolean onGround = player.method_24828();
            boolean wasOnGround = WAS_ON_GROUND.getOrDefault(id, true);

            // A jump is leaving the ground with upward velocity
            if (wasOnGround && !onGround && player.method_18798().field_1351 > 0.05D) {
                // Each takeoff adds exactly 1; stepping off a ledge without upward speed above
                // 0.05 fails the test above.
                int newLevel = JUMP_LEVELS.getOrDefault(id, 0) + 1;
                JUMP_LEVELS.put(id, newLevel);

                player.method_7353(
                        class_2561.method_43470("✦ Jump Level " + newLevel + " ✦")
                                .method_27692(class_124.field_1060),
                        true
                );
            }

            // Stored after the check so the next tick compares against this tick's state.
            WAS_ON_GROUND.put(id, onGround);

            int level = JUMP_LEVELS.getOrDefault(id, 0);
            if (level <= 0) {
                continue;
            }

            // Level 1 gives amplifier 0, level 5 gives 4, and level 300 is capped at 255.
            int wantedAmplifier = Math.min(level - 1, MAX_APPLIED_AMPLIFIER);

            // Only reapply the effect when the amplifier changed or it is running out
            class_1293 current = player.method_6112(class_1294.field_5913);
            // With 3600 ticks granted and a threshold of 600, an unchanged effect is refreshed
            // about every 3000 ticks rather than every tick.
            if (current != null && current.method_5578() == wantedAmplifier && current.method_5584() >= 600) {
                continue;
            }

            // The old instance is removed first so the new one replaces it whether its amplifier
            // is higher or lower.
            player.method_6016(class_1294.field_5913);
            player.method_6092(new class_1293(
                    class_1294.field_5913,
                    3600,
                    wantedAmplifier,
                    true,
                    false,
                    false
            ));
        }
    }
}
