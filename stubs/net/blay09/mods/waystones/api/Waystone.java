// Stand-in for Waystones' Waystone.
package net.blay09.mods.waystones.api;

import java.util.UUID;
import net.minecraft.core.BlockPos;

/**
 * Waystones' real interface declares many more methods.
 */
public interface Waystone {
    boolean isValid();

    UUID getWaystoneUid();

    BlockPos getPos();
}
