// Stand-in for Create's StructureTransform: an offset, no rotation.
package com.simibubi.create.content.contraptions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record StructureTransform(BlockPos offset) {
    public BlockPos apply(BlockPos pos) {
        return pos.offset(offset);
    }

    public BlockState apply(BlockState state) {
        return state;
    }
}
