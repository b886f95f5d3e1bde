// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.controller;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;

public class LookController {
    public void func_75651_a(Entity e, float yawSpeed, float pitchSpeed) { }
}
