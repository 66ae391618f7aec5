// Stand-in for Minecraft's ServerLevel, with a server of its own.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer();

    public MinecraftServer getServer() {
        return server;
    }
}
