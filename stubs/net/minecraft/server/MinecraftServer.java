// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<String, class_3222> players = new LinkedHashMap<>();

    public class_3324 method_3760() {
        return new class_3324(players.values());
    }
}
