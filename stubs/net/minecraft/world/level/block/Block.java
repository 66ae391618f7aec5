// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_KNOWN_SHAPE = 16;

    /**
     * Real blocks get this method only through EntityBlock.
     */
    public BlockEntity newBlockEntity(BlockPos pos) {
        return null;
    }
}
