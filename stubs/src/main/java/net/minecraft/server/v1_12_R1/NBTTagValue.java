package net.minecraft.server.v1_12_R1;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in server internals (stubs/): one plain NBT value (number, text, boolean or array), in
 * place of the server's one class a kind. Numbers sit one class further down, as the server's
 * number tags do.
 */
public class NBTTagValue extends NBTBase {
    private final Object value;

    public NBTTagValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagValue && Objects.deepEquals(value, ((NBTTagValue) obj).value);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {value});
    }

    @Override
    public String toString() {
        return value instanceof byte[] ? Arrays.toString((byte[]) value)
                : value instanceof int[] ? Arrays.toString((int[]) value) : String.valueOf(value);
    }

    public static class NBTNumber extends NBTTagValue {
        public NBTNumber(Object value) {
            super(value);
        }
    }
}
