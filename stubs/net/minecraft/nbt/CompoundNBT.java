// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

import java.util.*;
import java.util.regex.Pattern;

public class CompoundNBT implements INBT {
    private static final Pattern SIMPLE = Pattern.compile("[A-Za-z0-9._+-]+");
    private final Map<String, INBT> map = new LinkedHashMap<>();
    public CompoundNBT() { }
    public byte func_74732_a() { return 10; }
    public CompoundNBT func_74737_b() {
        CompoundNBT c = new CompoundNBT();
        map.forEach((k, v) -> c.map.put(k, v.func_74737_b()));
        return c;
    }
    public Set<String> func_150296_c() { return map.keySet(); }
    private Number num(String k) { INBT t = map.get(k); return t instanceof NBTValue ? ((NBTValue) t).num() : 0; }
    public void func_74774_a(String k, byte v) { map.put(k, new NBTValue(1, v)); }
    public byte func_74771_c(String k) { return num(k).byteValue(); }
    public void func_74777_a(String k, short v) { map.put(k, new NBTValue(2, v)); }
    public void func_74768_a(String k, int v) { map.put(k, new NBTValue(3, v)); }
    public int func_74762_e(String k) { return num(k).intValue(); }
    public void func_74776_a(String k, float v) { map.put(k, new NBTValue(5, v)); }
    public float func_74760_g(String k) { return num(k).floatValue(); }
    public void func_74780_a(String k, double v) { map.put(k, new NBTValue(6, v)); }
    public double func_74769_h(String k) { return num(k).doubleValue(); }
    public void func_74757_a(String k, boolean v) { func_74774_a(k, (byte) (v ? 1 : 0)); }
    public boolean func_74767_n(String k) { return func_74771_c(k) != 0; }
    public void func_74778_a(String k, String v) { map.put(k, new NBTValue(8, v)); }
    public String func_74779_i(String k) { INBT t = map.get(k); return t instanceof NBTValue && ((NBTValue) t).v instanceof String ? (String) ((NBTValue) t).v : ""; }
    public INBT func_218657_a(String k, INBT v) { return map.put(k, v); }
    public CompoundNBT func_74775_l(String k) { INBT t = map.get(k); return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT(); }
    public ListNBT func_150295_c(String k, int type) {
        INBT t = map.get(k);
        return t instanceof ListNBT && (((ListNBT) t).isEmpty() || ((ListNBT) t).get(0).func_74732_a() == type) ? (ListNBT) t : new ListNBT();
    }
    public INBT func_74781_a(String k) { return map.get(k); }
    public boolean func_74764_b(String k) { return map.containsKey(k); }
    public boolean func_150297_b(String k, int type) {
        INBT t = map.get(k);
        return t != null && (t.func_74732_a() == type || type == 99 && t.func_74732_a() >= 1 && t.func_74732_a() <= 6);
    }
    /**
     * Stores the UUID as its text under a string tag, where the game writes an array of four ints;
     * reading here parses that text and gives null when it fails.
     */
    public void func_186854_a(String k, UUID v) { func_74778_a(k, v.toString()); }
    public boolean func_186855_b(String k) { return func_186857_a(k) != null; }
    public UUID func_186857_a(String k) {
        try { return UUID.fromString(func_74779_i(k)); } catch (IllegalArgumentException e) { return null; }
    }
    public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map); }
    public int hashCode() { return map.hashCode(); }
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        map.forEach((k, v) -> j.add((SIMPLE.matcher(k).matches() ? k : NBTValue.quote(k)) + ":" + v));
        return j.toString();
    }
}
