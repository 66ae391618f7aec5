// Stand-in for Waystones' WaystoneBlockEntityBase.
package net.blay09.mods.waystones.block.entity;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.core.WaystoneImpl;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class WaystoneBlockEntityBase extends BlockEntity {
    private Waystone waystone = new WaystoneImpl(null, worldPosition);

    /**
     * Minecraft's BlockEntity constructor also takes a block entity type and a block state, but
     * this stub takes only the position.
     */
    public WaystoneBlockEntityBase(BlockPos pos) {
        super(pos);
    }

    public Waystone getWaystone() {
        return waystone;
    }

    public void loadWithComponents(CompoundTag tag, RegistryAccess registries) {
        if (tag.hasUUID("UUID")) {
            waystone = new WaystoneImpl(tag.getUUID("UUID"), worldPosition);
        }
    }

    public void initializeFromExisting(Level level, WaystoneImpl existing, ItemStack stack) {
        existing.setPos(worldPosition);
        waystone = existing;
    }

    public void initializeFromBase(WaystoneBlockEntityBase base) {
        waystone = base.getWaystone();
    }
}
