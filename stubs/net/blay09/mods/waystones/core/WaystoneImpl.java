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

    // The UID alone; the block entity that binds it sets the position.
    public static CompoundTag write(Waystone waystone, CompoundTag tag, RegistryAccess registries) {
        tag.putUUID("WaystoneUid", waystone.getWaystoneUid());
        return tag;
    }

    /**
     * Waystones reads the position and other fields back too; this stub leaves pos null.
     */
    public static WaystoneImpl read(CompoundTag tag, RegistryAccess registries) {
        return new WaystoneImpl(tag.getUUID("WaystoneUid"), null);
    }

    public boolean isValid() {
        return waystoneUid != null;
    }

    public UUID getWaystoneUid() {
        return waystoneUid;
    }

    public BlockPos getPos() {
        return pos;
    }

    public void setPos(BlockPos pos) {
        this.pos = pos;
    }
}
