/*
 * Stores tag values by key in insertion order; copy() shares plain values, unlike the server's
 * compound, which copies each one.
 */
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server internals (stubs/): named NBT values.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public void set(String key, NBTBase value) {
        map.put(key, value);
    }

    public NBTBase get(String key) {
        return map.get(key);
    }

    public void setByte(String key, byte value) {
        set(key, new NBTTagValue.NBTNumber(value));
    }

    public void setShort(String key, short value) {
        set(key, new NBTTagValue.NBTNumber(value));
    }

    public void setInt(String key, int value) {
        set(key, new NBTTagValue.NBTNumber(value));
    }

    public void setLong(String key, long value) {
        set(key, new NBTTagValue.NBTNumber(value));
    }

    public void setFloat(String key, float value) {
        set(key, new NBTTagValue.NBTNumber(value));
    }

    public void setDouble(String key, double value) {
        set(key, new NBTTagValue.NBTNumber(value));
    }

    public void setString(String key, String value) {
        set(key, new NBTTagValue(value));
    }

    public void setByteArray(String key, byte[] value) {
        set(key, new NBTTagValue(value.clone()));
    }

    public void setIntArray(String key, int[] value) {
        set(key, new NBTTagValue(value.clone()));
    }

    public void setBoolean(String key, boolean value) {
        set(key, new NBTTagValue(value));
    }

    /**
     * Nested compounds are copied too; plain values never change, so they are shared.
     */
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : map.entrySet()) {
            NBTBase value = entry.getValue();
            copy.map.put(entry.getKey(), value instanceof NBTTagCompound ? ((NBTTagCompound) value).copy() : value);
        }
        return copy;
    }

    @Override
    public String toString() {
        // Gives Java's map form, key=value, not the server's key:value text.
        return map.toString();
    }
}
