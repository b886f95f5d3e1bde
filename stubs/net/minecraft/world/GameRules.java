// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public class GameRules {
    public static GameRules.RuleKey<GameRules.BooleanValue> field_223609_l;
    public static GameRules.RuleKey<GameRules.BooleanValue> field_234896_G_;
    public static GameRules.RuleKey<GameRules.BooleanValue> field_230127_D_;
    public boolean func_223586_b(GameRules.RuleKey<GameRules.BooleanValue> key) { return false; }

    public static class BooleanValue {
    }

    public static class RuleKey<T> {
    }
}
