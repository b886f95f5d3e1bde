// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;

public class EntityPredicate {
    public EntityPredicate() { }
    public static EntityPredicate field_221016_a;
    public EntityPredicate func_221014_c() { return null; }
    public EntityPredicate func_221010_e() { return null; }
}
