// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.goal;

import java.util.*;
import java.util.function.*;

public class GoalSelector {
    public void func_75776_a(int priority, Goal goal) { }
    public void func_85156_a(Goal goal) { }
}
