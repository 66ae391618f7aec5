// Stand-in for Create's BlockMovementChecks.
package com.simibubi.create.api.contraption;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMovementChecks {
    private static final List<AllowedCheck> ALLOWED_CHECKS = new ArrayList<>();

    public static void registerMovementAllowedCheck(AllowedCheck check) {
        ALLOWED_CHECKS.add(check);
    }

    /**
     * Undecided blocks with a block entity stay here; Create's own fallback moves most such
     * blocks.
     */
    public static boolean isMovementAllowed(BlockState state, Level world, BlockPos pos) {
        for (AllowedCheck check : ALLOWED_CHECKS) {
            var result = check.isMovementAllowed(state, world, pos);
            if (result != CheckResult.PASS) {
                return result == CheckResult.SUCCESS;
            }
        }
        // Else a block with a block entity stays.
        return world.getBlockEntity(pos) == null;
    }

    public enum CheckResult {
        SUCCESS, FAIL, PASS
    }

    public interface AllowedCheck {
        CheckResult isMovementAllowed(BlockState state, Level world, BlockPos pos);
    }
}
