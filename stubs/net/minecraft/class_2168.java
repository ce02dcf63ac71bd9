// Stand-in for Minecraft's command source: a player, or null for the console.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_3222 method_44023) {
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        method_44023.method_7353(feedback.get(), false);
    }

    public int method_75037() {
        return method_44023 == null ? 4 : method_44023.permissions;
    }
}
