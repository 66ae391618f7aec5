// Stand-in for the game: NeoForge loading the mod, Waystones placing a waystone, Create moving it.
package standin;

import com.simibubi.create.api.contraption.BlockMovementChecks;
import com.simibubi.create.content.contraptions.*;
import dev.zalrador.createwaystones.CreateWaystonesMod;
import java.util.*;
import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.blay09.mods.waystones.block.entity.WaystoneBlockEntityBase;
import net.blay09.mods.waystones.core.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

public class Game {
    public static final WaystoneBlockBase WAYSTONE = new WaystoneBlockBase();

    // NeoForge's part; the caller runs the queued work.
    public static FMLCommonSetupEvent loadMod() {
        var modBus = BusBuilder.builder().build();
        new CreateWaystonesMod(modBus);
        return modBus.post(new FMLCommonSetupEvent());
    }

    public static Contraption placeWaystone(ServerLevel level, WaystoneImpl waystone) {
        // Waystones' part
        WaystoneManagerImpl.get(level.getServer()).addWaystone(waystone);
        var nbt = new CompoundTag();
        nbt.putUUID("UUID", waystone.getWaystoneUid());
        var contraption = new Contraption();
        for (var half : DoubleBlockHalf.values()) {
            var offset = new BlockPos(0, half == DoubleBlockHalf.UPPER ? 1 : 0, 0);
            var pos = waystone.getPos().offset(offset);
            var state = new BlockState(WAYSTONE, Map.of(WaystoneBlockBase.HALF, half));
            level.setBlock(pos, state, 3);
            level.getBlockEntity(pos).loadWithComponents(nbt, level.registryAccess());
            // Create's part
            if (BlockMovementChecks.isMovementAllowed(state, level, pos)) {
                // Create captures each block entity's own saved data; this stub stores the
                // placement tag for both halves.
                contraption.getBlocks().put(offset, new StructureBlockInfo(offset, state, nbt));
            }
        }
        return contraption;
    }

    public static void main(String[] args) {
        loadMod().runEnqueuedWork();
        int[] at = Arrays.stream(args).mapToInt(Integer::parseInt).toArray();
        var to = new BlockPos(at[3], at[4], at[5]);
        var level = new ServerLevel();
        var waystone = new WaystoneImpl(UUID.randomUUID(), new BlockPos(at[0], at[1], at[2]));
        var contraption = placeWaystone(level, waystone);
        System.out.println("The contraption took " + contraption.getBlocks().size() + " blocks");
        contraption.removeBlocksFromWorld(level, waystone.getPos());
        contraption.addBlocksToWorld(level, new StructureTransform(to));
        for (var offset : contraption.getBlocks().keySet()) {
            var entity = (WaystoneBlockEntityBase) level.getBlockEntity(to.offset(offset));
            System.out.println(to.offset(offset) + " holds " + entity.getWaystone().getWaystoneUid());
        }
        var found = WaystoneManagerImpl.get(level.getServer()).getWaystoneById(waystone.getWaystoneUid()).get();
        System.out.println("The database has " + found.getWaystoneUid() + " at " + found.getPos());
    }
}
