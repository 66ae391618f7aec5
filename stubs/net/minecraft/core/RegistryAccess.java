// Stand-in for Minecraft's RegistryAccess: no registries are needed here.
package net.minecraft.core;

public class RegistryAccess {
}
