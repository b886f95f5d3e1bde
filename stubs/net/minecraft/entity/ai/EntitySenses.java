// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;

public class EntitySenses {
    public boolean func_75522_a(Entity e) { return false; }
}
