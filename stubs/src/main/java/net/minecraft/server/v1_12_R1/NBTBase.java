package net.minecraft.server.v1_12_R1;

/**
 * Stand-in server internals (stubs/): a value of an NBT tag.
 */
public abstract class NBTBase {
}
