// Stand-in for Minecraft's Level: blocks, block entities and item entities.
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

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        blockEntities.put(pos, state.getBlock().newBlockEntity(pos, state));
        return true;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
    }

    public <T> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream()
                .filter(entity -> !entity.isRemoved() && area.contains(entity.getX(), entity.getY(), entity.getZ()))
                .filter(type::isInstance).map(type::cast).toList();
    }

    public void addFreshEntity(ItemEntity entity) {
        entities.add(entity);
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }
}
