/*
 * Lets Create contraptions carry waystone blocks by registering, during common setup, a movement
 * check that allows them. It also gives two tests, one for block states and one for item stacks,
 * that say whether something is a waystone block.
 */
package dev.zalrador.createwaystones;

import com.simibubi.create.api.contraption.BlockMovementChecks;

import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod(CreateWaystonesMod.MOD_ID)
public class CreateWaystonesMod {
    public static final String MOD_ID = "createwaystones";

    public CreateWaystonesMod(IEventBus modEventBus) {
        modEventBus.addListener(this::onCommonSetup);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // The check is registered through enqueueWork, so it runs on the main thread after the
        // parallel setup phase rather than on the setup worker thread.
        event.enqueueWork(CreateWaystonesMod::registerMovementCheck);
    }

    private static void registerMovementCheck() {
        // Waystones get SUCCESS, which allows movement; every other block gets PASS, which leaves
        // the decision to the other registered checks.
        BlockMovementChecks.registerMovementAllowedCheck((state, world, pos) -> isWaystoneBlock(state)
                ? BlockMovementChecks.CheckResult.SUCCESS
                : BlockMovementChecks.CheckResult.PASS);
    }

    public static boolean isWaystoneBlock(BlockState state) {
        return state.getBlock() instanceof WaystoneBlockBase;
    }

    public static boolean isWaystoneBlock(ItemStack stack) {
        // Items that are not block items return false, and so do block items for any other block.
        return stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof WaystoneBlockBase;
    }
}
