// Stand-in for Minecraft's ServerLevel: the server's level, with a seeded random source.
package net.minecraft.server.level;

import java.util.Random;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, long seed) {
        super(false, new Random(seed), server);
    }
}
