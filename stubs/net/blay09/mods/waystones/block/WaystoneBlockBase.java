// Stand-in for Waystones' WaystoneBlockBase.
package net.blay09.mods.waystones.block;

import net.blay09.mods.waystones.block.entity.WaystoneBlockEntityBase;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class WaystoneBlockBase extends Block {
    /**
     * A plain name here; Waystones defines HALF as a block-state property.
     */
    public static final String HALF = "half";

    public BlockEntity newBlockEntity(BlockPos pos) {
        return new WaystoneBlockEntityBase(pos);
    }
}
