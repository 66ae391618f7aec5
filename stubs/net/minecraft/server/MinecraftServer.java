// Stand-in for Minecraft's server: only its identity is used.
package net.minecraft.server;

public class MinecraftServer {
}
