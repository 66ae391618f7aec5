// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public class ItemEntity {
    private final double x;
    private final double y;
    private final double z;
    private final ItemStack item;
    private boolean removed;

    public ItemEntity(double x, double y, double z, ItemStack item) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.item = item;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public ItemStack getItem() {
        return item;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
