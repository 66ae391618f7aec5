// Stand-in for Waystones' WaystoneImpl.
package net.blay09.mods.waystones.core;

import java.util.UUID;
import net.blay09.mods.waystones.api.Waystone;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;

public class WaystoneImpl implements Waystone {
    private final UUID waystoneUid;
    private BlockPos pos;

    public WaystoneImpl(UUID waystoneUid, BlockPos pos) {
        this.waystoneUid = waystoneUid;
        this.pos = pos;
    }

    public static CompoundTag write(Waystone waystone, CompoundTag tag, RegistryAccess registries) {
        tag.putUUID("WaystoneUid", waystone.getWaystoneUid());
        tag.putInt("X", waystone.getPos().getX());
        tag.putInt("Y", waystone.getPos().getY());
        tag.putInt("Z", waystone.getPos().getZ());
        return tag;
    }

    public static WaystoneImpl read(CompoundTag tag, RegistryAccess registries) {
        return new WaystoneImpl(tag.getUUID("WaystoneUid"),
                new BlockPos(tag.getInt("X"), tag.getInt("Y"), tag.getInt("Z")));
    }

    @Override
    public boolean isValid() {
        return waystoneUid != null;
    }

    @Override
    public UUID getWaystoneUid() {
        return waystoneUid;
    }

    @Override
    public BlockPos getPos() {
        return pos;
    }

    public void setPos(BlockPos pos) {
        this.pos = pos;
    }
}
