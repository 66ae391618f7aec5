/*
 * Loads the mod, has a contraption lift a waystone from (0, 64, 0) and set it down at TO, then
 * checks three things: both halves are captured, the moved halves keep the original UID, and the
 * database records the new lower position, even after it lost the entry in transit and the target
 * was taken.
 */
package dev.zalrador.createwaystones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.simibubi.create.content.contraptions.StructureTransform;

import java.util.Map;
import java.util.UUID;

import net.blay09.mods.waystones.block.entity.WaystoneBlockEntityBase;
import net.blay09.mods.waystones.core.WaystoneImpl;
import net.blay09.mods.waystones.core.WaystoneManagerImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.Test;

import standin.Game;

public class CreateWaystonesModTest {
    private static final BlockPos TO = new BlockPos(5, 70, -3);
    /**
     * Each test gets a new level with its own server, so get() returns a fresh, empty manager
     * every time.
     */
    private final ServerLevel level = new ServerLevel();
    private final WaystoneManagerImpl manager = WaystoneManagerImpl.get(level.getServer());
    private final WaystoneImpl waystone = new WaystoneImpl(UUID.randomUUID(), new BlockPos(0, 64, 0));

    @Test
    public void contraptionTakesBothHalvesOnceSetupRan() {
        Game.loadMod().runEnqueuedWork();
        // BlockMovementChecks refuses a block with a block entity unless a registered check
        // decides first, so a count of 2 needs a check registered by the setup work run just
        // before.
        assertEquals(2, Game.placeWaystone(level, waystone).getBlocks().size());
    }

    @Test
    public void carriedWaystoneIsBoundAtTarget() {
        carry(() -> { });
        // An upper half copies only from a base bound to the same UID.
        var upper = (WaystoneBlockEntityBase) level.getBlockEntity(new BlockPos(5, 71, -3));
        assertEquals(waystone.getWaystoneUid(), upper.getWaystone().getWaystoneUid());
        assertEquals(TO, manager.getWaystoneById(waystone.getWaystoneUid()).get().getPos());
    }

    @Test
    public void forgottenWaystoneIsRestoredOverATakenTarget() {
        // A plain block is not equal to Level.AIR, so addBlocksToWorld skips TO itself and places
        // only the upper half at (5, 71, -3).
        level.setBlock(TO, new BlockState(new Block(), Map.of()), Block.UPDATE_CLIENTS);
        // The dropped waystone item lies one block from TO along each axis.
        var item = new ItemEntity(new BlockPos(6, 71, -2), new ItemStack(new BlockItem(Game.WAYSTONE)));
        level.addFreshEntity(item);
        carry(() -> manager.removeWaystone(waystone));
        assertTrue(item.isRemoved());
        assertEquals(TO, manager.getWaystoneById(waystone.getWaystoneUid()).get().getPos());
    }

    /**
     * Offsets are relative to the base, so (0, 0, 0) and (0, 1, 0) land at TO and one block above
     * it.
     */
    private void carry(Runnable whileCarried) {
        Game.loadMod().runEnqueuedWork();
        var contraption = Game.placeWaystone(level, waystone);
        contraption.removeBlocksFromWorld(level, waystone.getPos());
        whileCarried.run();
        contraption.addBlocksToWorld(level, new StructureTransform(TO));
    }
}
