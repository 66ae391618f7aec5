// Stand-in for Minecraft's RegistryAccess, empty here.
package net.minecraft.core;

public class RegistryAccess {
}
