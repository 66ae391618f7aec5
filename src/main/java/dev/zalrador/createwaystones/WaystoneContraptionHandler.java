/*
 * Keeps waystone records intact while Create contraptions move waystone blocks. When a contraption
 * removes its blocks, each waystone's database record is serialized and stored against that
 * contraption, keyed by waystone UID. When the contraption places its blocks again, that snapshot
 * is taken out of the map. Any waystone block that is missing is placed again and its block entity
 * reloaded, with lower halves before upper halves. After that, each lower half is re-linked to its
 * database record, restoring the record from the snapshot if the manager no longer has it, and
 * each upper half then copies from the lower half below it. The removal call must come before the
 * placement call for the same contraption object, or no snapshot is found.
 */
package dev.zalrador.createwaystones;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.StructureTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.blay09.mods.waystones.block.entity.WaystoneBlockEntityBase;
import net.blay09.mods.waystones.core.WaystoneImpl;
import net.blay09.mods.waystones.core.WaystoneManagerImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;

public final class WaystoneContraptionHandler {
    // Waystone data saved when a contraption picks up its blocks, restored when it places them again
    private static final Map<Contraption, Map<UUID, CompoundTag>> SNAPSHOTS = new WeakHashMap<>();

    private WaystoneContraptionHandler() {
    }

    /**
     * The method does nothing on the client side.
     */
    public static void onContraptionRemovedBlocks(Contraption contraption, Level level) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        MinecraftServer server = serverLevel.getServer();
        Map<UUID, CompoundTag> snapshot = new HashMap<>();

        for (StructureTemplate.StructureBlockInfo info : contraption.getBlocks().values()) {
            if (!CreateWaystonesMod.isWaystoneBlock(info.state())) {
                continue;
            }

            // Blocks whose saved data has no UUID are skipped, because they cannot be matched to a
            // database record.
            UUID waystoneUid = readWaystoneUid(info);
            if (waystoneUid == null) {
                continue;
            }

            // Only waystones the manager still knows are snapshotted, and each is serialized with
            // the level's registry access.
            WaystoneManagerImpl.get(server).getWaystoneById(waystoneUid).ifPresent(waystone -> {
                snapshot.put(waystoneUid, WaystoneImpl.write(waystone, new CompoundTag(), serverLevel.registryAccess()));
            });
        }

        // Nothing is stored when no waystone was found, so placement later gets null from the map
        // and skips the snapshot fallback.
        if (!snapshot.isEmpty()) {
            SNAPSHOTS.put(contraption, snapshot);
        }
    }

    public static void onContraptionPlacedBlocks(Contraption contraption, Level level, StructureTransform transform) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        MinecraftServer server = serverLevel.getServer();
        // Removing the entry means each snapshot is used once. The value is null when no snapshot
        // was stored for this contraption.
        Map<UUID, CompoundTag> snapshot = SNAPSHOTS.remove(contraption);
        List<WaystonePlacement> placements = new ArrayList<>();

        for (StructureTemplate.StructureBlockInfo info : contraption.getBlocks().values()) {
            if (!CreateWaystonesMod.isWaystoneBlock(info.state())) {
                continue;
            }

            UUID waystoneUid = readWaystoneUid(info);
            // The transform maps each block from contraption space to its place in the world,
            // applying rotation or mirroring to the state and to the position.
            BlockState targetState = transform.apply(info.state());
            BlockPos targetPos = transform.apply(info.pos());
            placements.add(new WaystonePlacement(
                    targetPos,
                    targetState,
                    info.nbt(),
                    waystoneUid,
                    isUpperHalf(targetState)));
        }

        // Lower halves first, so upper halves can copy from an already restored base
        placements.sort((a, b) -> Boolean.compare(a.upperHalf(), b.upperHalf()));
        // Blocks are repaired before the database, so that the block entities the database step
        // reads already exist.
        repairPlacedBlocks(level, placements);
        repairDatabase(serverLevel, server, snapshot, placements);
    }

    private static void repairPlacedBlocks(Level level, List<WaystonePlacement> placements) {
        List<WaystonePlacement> replaced = new ArrayList<>();

        for (WaystonePlacement placement : placements) {
            // A block that is already at its target is left alone, so only missing waystone blocks
            // are rebuilt.
            if (level.getBlockState(placement.pos).getBlock() == placement.state.getBlock()) {
                continue;
            }

            discardWaystoneItems(level, placement.pos);
            // These flags send the change to clients without updating neighbours. Neighbour
            // updates happen in the second loop, once every missing block is back.
            level.setBlock(placement.pos, placement.state, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);

            BlockEntity blockEntity = level.getBlockEntity(placement.pos);
            if (blockEntity != null && placement.nbt != null) {
                // The saved tag is copied so the contraption's own data is not changed. Its x/y/z
                // are overwritten so the block entity loads the target position instead of the
                // coordinates stored in the tag.
                CompoundTag tag = placement.nbt.copy();
                tag.putInt("x", placement.pos.getX());
                tag.putInt("y", placement.pos.getY());
                tag.putInt("z", placement.pos.getZ());
                blockEntity.loadWithComponents(tag, level.registryAccess());
                blockEntity.setChanged();
            }

            replaced.add(placement);
        }

        for (WaystonePlacement placement : replaced) {
            level.updateNeighborsAt(placement.pos, placement.state.getBlock());
        }
    }

    private static void discardWaystoneItems(Level level, BlockPos pos) {
        // AABB(pos) is one block wide, and inflating it by 1.5 on each side gives a 4×4×4 box
        // centred on the position.
        AABB area = new AABB(pos).inflate(1.5D);
        for (var itemEntity : level.getEntitiesOfClass(ItemEntity.class, area)) {
            if (CreateWaystonesMod.isWaystoneBlock(itemEntity.getItem())) {
                itemEntity.discard();
            }
        }
    }

    private static void repairDatabase(ServerLevel level, MinecraftServer server, Map<UUID, CompoundTag> snapshot,
            List<WaystonePlacement> placements) {
        for (WaystonePlacement placement : placements) {
            // The first pass links lower halves only. Upper halves wait for the second pass so
            // that their base is already linked.
            if (placement.upperHalf() || placement.waystoneUid == null) {
                continue;
            }

            updateLowerWaystone(level, server, snapshot, placement);
        }

        for (WaystonePlacement placement : placements) {
            if (!placement.upperHalf()) {
                continue;
            }

            updateUpperWaystone(level, placement);
        }
    }

    private static void updateLowerWaystone(ServerLevel level, MinecraftServer server,
            Map<UUID, CompoundTag> snapshot, WaystonePlacement placement) {
        BlockEntity blockEntity = level.getBlockEntity(placement.pos);
        if (!(blockEntity instanceof WaystoneBlockEntityBase waystoneBE)) {
            return;
        }

        Waystone current = waystoneBE.getWaystone();
        // A valid waystone with a different UID is removed from the manager before the block
        // entity is pointed at the expected record.
        if (current.isValid() && !current.getWaystoneUid().equals(placement.waystoneUid)) {
            WaystoneManagerImpl.get(server).removeWaystone(current);
        }

        Waystone waystone = WaystoneManagerImpl.get(server).getWaystoneById(placement.waystoneUid)
                .orElse(null);
        // The snapshot is only a fallback, used when the manager no longer has the record; the
        // restored record is added back to it.
        if (waystone == null && snapshot != null && snapshot.containsKey(placement.waystoneUid)) {
            waystone = WaystoneImpl.read(snapshot.get(placement.waystoneUid), level.registryAccess());
            WaystoneManagerImpl.get(server).addWaystone(waystone);
        }

        if (waystone == null) {
            return;
        }

        // initializeFromExisting needs the concrete implementation, so any other Waystone type
        // leaves the block entity as it is.
        if (waystone instanceof WaystoneImpl waystoneImpl) {
            waystoneBE.initializeFromExisting(level, waystoneImpl, ItemStack.EMPTY);
        }
    }

    private static void updateUpperWaystone(Level level, WaystonePlacement placement) {
        BlockEntity upperEntity = level.getBlockEntity(placement.pos);
        if (!(upperEntity instanceof WaystoneBlockEntityBase upperWaystoneBE)) {
            return;
        }

        BlockEntity lowerEntity = level.getBlockEntity(placement.pos.below());
        if (!(lowerEntity instanceof WaystoneBlockEntityBase lowerWaystoneBE)) {
            return;
        }

        Waystone lowerWaystone = lowerWaystoneBE.getWaystone();
        // The upper half copies from its base only when the base holds a valid waystone with the
        // UID saved for the upper half. If the upper half had no saved UID, it is never linked.
        if (lowerWaystone.isValid() && lowerWaystone.getWaystoneUid().equals(placement.waystoneUid)) {
            upperWaystoneBE.initializeFromBase(lowerWaystoneBE);
        }
    }

    private static boolean isUpperHalf(BlockState state) {
        // States without the HALF property count as lower halves.
        return state.hasProperty(WaystoneBlockBase.HALF)
                && state.getValue(WaystoneBlockBase.HALF) == DoubleBlockHalf.UPPER;
    }

    private static UUID readWaystoneUid(StructureTemplate.StructureBlockInfo info) {
        CompoundTag nbt = info.nbt();
        // The result is null when the block has no saved data or the data has no "UUID" entry.
        if (nbt != null && nbt.hasUUID("UUID")) {
            return nbt.getUUID("UUID");
        }

        return null;
    }

    /**
     * Holds the target position and state, the saved block-entity tag, the waystone UID (which may
     * be null) and whether the block is an upper half.
     */
    private record WaystonePlacement(BlockPos pos, BlockState state, CompoundTag nbt, UUID waystoneUid, boolean upperHalf) {
    }
}
