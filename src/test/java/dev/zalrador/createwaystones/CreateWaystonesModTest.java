package dev.zalrador.createwaystones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.simibubi.create.api.contraption.BlockMovementChecks;

import java.util.Map;

import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Game;

// Create's movement checks stay registered for the whole run, so the load test goes first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CreateWaystonesModTest {
    @Test
    public void aWaystoneMovesOnlyAfterSetupQueueRan() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState waystone = new BlockState(new WaystoneBlockBase(), Map.of());
        level.setBlock(pos, waystone, Block.UPDATE_CLIENTS);

        FMLCommonSetupEvent setup = Game.loadMod();
        assertFalse(BlockMovementChecks.isMovementAllowed(waystone, level, pos));
        setup.runEnqueuedWork();
        assertTrue(BlockMovementChecks.isMovementAllowed(waystone, level, pos));
        // Other blocks are left to the remaining checks.
        assertTrue(BlockMovementChecks.isMovementAllowed(Level.AIR, level, pos.below()));
    }
}
