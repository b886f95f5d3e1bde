// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String... comment) { return this; }
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public BooleanValue define(String path, boolean defaultValue) { return null; }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return null; }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return null; }
        public ForgeConfigSpec build() { return null; }
    }
    public static class ConfigValue<T> {
        public T get() { return null; }
        public void set(T value) { }
    }
    public static class BooleanValue extends ConfigValue<Boolean> { }
    public static class DoubleValue extends ConfigValue<Double> { }
    public static class IntValue extends ConfigValue<Integer> { }
}
