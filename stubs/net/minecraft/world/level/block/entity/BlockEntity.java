// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    protected final BlockPos worldPosition;

    public BlockEntity(BlockPos pos) {
        this.worldPosition = pos;
    }

    public void loadWithComponents(CompoundTag tag, RegistryAccess registries) {
    }

    /**
     * Does nothing here; Minecraft marks the chunk for saving.
     */
    public void setChanged() {
    }
}
