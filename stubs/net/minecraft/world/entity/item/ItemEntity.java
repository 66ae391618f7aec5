// Stand-in for Minecraft's ItemEntity, lying at a block position.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ItemEntity {
    private final BlockPos pos;
    private final ItemStack item;
    private boolean removed;

    public ItemEntity(BlockPos pos, ItemStack item) {
        this.pos = pos;
        this.item = item;
    }

    public BlockPos blockPosition() {
        return pos;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Only sets a flag; Minecraft also takes the entity out of its level.
     */
    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
