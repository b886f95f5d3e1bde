// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

import java.util.Objects;

// A plain number or string tag; id is the tag type (1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string).
final class NBTValue implements INBT {
    final byte id;
    final Object v;
    NBTValue(int id, Object v) { this.id = (byte) id; this.v = v; }
    public byte func_74732_a() { return id; }
    public INBT func_74737_b() { return this; }
    Number num() { return v instanceof Number ? (Number) v : 0; }
    public boolean equals(Object o) { return o instanceof NBTValue && ((NBTValue) o).id == id && Objects.equals(((NBTValue) o).v, v); }
    public int hashCode() { return Objects.hash(id, v); }
    public String toString() {
        switch (id) {
            case 1: return v + "b";
            case 2: return v + "s";
            case 4: return v + "L";
            case 5: return v + "f";
            case 6: return v + "d";
            case 8: return quote((String) v);
            default: return String.valueOf(v);
        }
    }
    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
