package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in server internals (stubs/): turns Bukkit items into the server's own and back. The
 * item's NBT tag travels on the Bukkit copy.
 */
public class CraftItemStack extends ItemStack {
    private NBTTagCompound tag;

    private CraftItemStack(ItemStack item, NBTTagCompound tag) {
        super(item);
        this.tag = tag == null ? null : tag.copy();
    }

    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        NBTTagCompound tag = original instanceof CraftItemStack ? ((CraftItemStack) original).tag : null;
        return new net.minecraft.server.v1_12_R1.ItemStack(new ItemStack(original), tag == null ? null : tag.copy());
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        return new CraftItemStack(original.getBukkitItem(), original.getTag());
    }

    @Override
    public CraftItemStack clone() {
        CraftItemStack copy = (CraftItemStack) super.clone();
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }
}
