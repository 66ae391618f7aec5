/*
 * Forwards a Create contraption's block removal and block placement to WaystoneContraptionHandler.
 * Each call passes the contraption, the level and, for placement, the transform that picked the
 * target positions.
 */
package dev.zalrador.createwaystones.mixin;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.StructureTransform;

import dev.zalrador.createwaystones.WaystoneContraptionHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Contraption.class, remap = false)
public abstract class ContraptionMixin {
    /**
     * At HEAD the handler runs before any block is cleared, so the waystone blocks are still in
     * the world when it runs.
     */
    @Inject(method = "removeBlocksFromWorld", at = @At("HEAD"))
    private void createwaystones$onRemove(Level world, BlockPos offset, CallbackInfo ci) {
        WaystoneContraptionHandler.onContraptionRemovedBlocks((Contraption) (Object) this, world);
    }

    /**
     * TAIL fires once every block has been placed.
     */
    @Inject(method = "addBlocksToWorld", at = @At("TAIL"))
    private void createwaystones$onAdd(Level world, StructureTransform transform, CallbackInfo ci) {
        WaystoneContraptionHandler.onContraptionPlacedBlocks((Contraption) (Object) this, world, transform);
    }
}
