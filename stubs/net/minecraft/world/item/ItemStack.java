// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    /**
     * Minecraft's EMPTY reports air; this one holds a plain Item.
     */
    public static final ItemStack EMPTY = new ItemStack(new Item());

    public Item getItem() {
        return item;
    }
}
