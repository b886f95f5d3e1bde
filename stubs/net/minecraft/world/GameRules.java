// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world;

import java.util.*;

public class GameRules {
    private static final Map<String, RuleKey<BooleanValue>> KEYS = new HashMap<>();
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_223609_l = new RuleKey<>("showDeathMessages", true);
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_234896_G_ = new RuleKey<>("universalAnger", false);
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_230127_D_ = new RuleKey<>("doPatrolSpawning", true);
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_223599_b = new RuleKey<>("mobGriefing", true);
    private final Map<String, BooleanValue> values = new HashMap<>();
    public GameRules() { KEYS.forEach((name, k) -> values.put(name, new BooleanValue(k.def))); }
    public boolean func_223586_b(GameRules.RuleKey<GameRules.BooleanValue> key) { return values.get(key.name).value; }
    public BooleanValue getRule(String name) { return values.get(name); }

    public static class BooleanValue {
        private boolean value;
        private BooleanValue(boolean value) { this.value = value; }
        public void set(boolean value) { this.value = value; }
    }

    public static class RuleKey<T> {
        private final String name;
        private final boolean def;
        @SuppressWarnings("unchecked")
        private RuleKey(String name, boolean def) { this.name = name; this.def = def; KEYS.put(name, (RuleKey<BooleanValue>) this); }
        public String toString() { return name; }
    }
}
