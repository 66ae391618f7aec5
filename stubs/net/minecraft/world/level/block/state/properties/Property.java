// Stand-in for Minecraft's block state Property: a key for values of type T.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
}
