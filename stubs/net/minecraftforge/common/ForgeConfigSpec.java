// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    // Stand-in loader: "key = value" lines, keys found by dotted path ([section] + key) or by their last name.
    public void load(Path file) throws IOException {
        String section = "";
        for (String line : Files.readAllLines(file)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[")) { section = line.replaceAll("[\\[\\]\\s]", ""); continue; }
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            String key = line.substring(0, eq).trim(), raw = line.substring(eq + 1).replaceAll("#.*", "").trim().replace("\"", "");
            ConfigValue<?> v = values.get(section.isEmpty() ? key : section + "." + key);
            if (v == null) v = values.get(key);
            if (v == null) for (Map.Entry<String, ConfigValue<?>> e : values.entrySet()) if (e.getKey().endsWith("." + key)) v = e.getValue();
            if (v != null) v.parse(raw);
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder comment(String... comment) { return this; }
        public Builder push(String path) { this.path.addAll(Arrays.asList(path.split("\\."))); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        private <V extends ConfigValue<?>> V add(String name, V v) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            values.put(String.join(".", p), v);
            return v;
        }
        public BooleanValue define(String path, boolean defaultValue) { return add(path, new BooleanValue(defaultValue)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(path, new DoubleValue(defaultValue, min, max)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(path, new IntValue(defaultValue, min, max)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        protected T value;
        ConfigValue(T value) { this.value = value; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        void parse(String raw) { }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean v) { super(v); }
        void parse(String raw) { if (raw.equals("true") || raw.equals("false")) value = Boolean.parseBoolean(raw); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        private final double min, max;
        DoubleValue(double v, double min, double max) { super(v); this.min = min; this.max = max; }
        void parse(String raw) { try { value = Math.max(min, Math.min(max, Double.parseDouble(raw))); } catch (NumberFormatException e) { } }
    }
    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;
        IntValue(int v, int min, int max) { super(v); this.min = min; this.max = max; }
        void parse(String raw) { try { value = Math.max(min, Math.min(max, Integer.parseInt(raw))); } catch (NumberFormatException e) { } }
    }
}
