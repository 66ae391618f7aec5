// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public static final BlockState AIR = new BlockState(new Block(), Map.of());
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<ItemEntity> entities = new ArrayList<>();

    /**
     * Ignores flags and always replaces the block entity; Minecraft keeps an existing one when the
     * block stays the same.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        blockEntities.put(pos, state.getBlock().newBlockEntity(pos));
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Empty here: no neighbor is notified.
     */
    public void updateNeighborsAt(BlockPos pos, Block block) {
    }

    public List<ItemEntity> getEntitiesOfClass(Class<ItemEntity> type, AABB area) {
        return entities.stream().filter(entity -> !entity.isRemoved() && area.contains(entity.blockPosition())).toList();
    }

    public void addFreshEntity(ItemEntity entity) {
        entities.add(entity);
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }
}
