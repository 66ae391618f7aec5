// Stand-in for Waystones' WaystoneBlockBase.
package net.blay09.mods.waystones.block;

import net.blay09.mods.waystones.block.entity.WaystoneBlockEntityBase;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class WaystoneBlockBase extends Block {
    public static final Property<DoubleBlockHalf> HALF = new Property<>();

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WaystoneBlockEntityBase(pos);
    }
}
