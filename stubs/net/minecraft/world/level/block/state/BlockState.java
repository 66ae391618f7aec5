// Stand-in for Minecraft's BlockState: a block and its property values by name.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, ?> values) {
    public Block getBlock() {
        return block;
    }

    public boolean hasProperty(String property) {
        return values.containsKey(property);
    }

    public Object getValue(String property) {
        return values.get(property);
    }
}
