// Stand-in for Create's Contraption, with ContraptionMixin applied.
package com.simibubi.create.content.contraptions;

import dev.zalrador.createwaystones.WaystoneContraptionHandler;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class Contraption {
    private final Map<BlockPos, StructureBlockInfo> blocks = new HashMap<>();

    public Map<BlockPos, StructureBlockInfo> getBlocks() {
        return blocks;
    }

    public void removeBlocksFromWorld(Level world, BlockPos offset) {
        // ContraptionMixin's call at HEAD
        WaystoneContraptionHandler.onContraptionRemovedBlocks(this, world);
        for (BlockPos pos : blocks.keySet()) {
            world.setBlock(offset.offset(pos), Level.AIR, 3);
        }
    }

    /**
     * Unlike Create, this stub loads no stored block-entity data into the blocks it places.
     */
    public void addBlocksToWorld(Level world, StructureTransform transform) {
        for (StructureBlockInfo info : blocks.values()) {
            BlockPos target = transform.apply(info.pos());
            if (world.getBlockState(target).equals(Level.AIR)) {
                world.setBlock(target, transform.apply(info.state()), 3);
            }
        }
        // ContraptionMixin's call at TAIL
        WaystoneContraptionHandler.onContraptionPlacedBlocks(this, world, transform);
    }
}
