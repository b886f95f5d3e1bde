// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package com.mojang.blaze3d.matrix;

import java.util.*;
import java.util.function.*;

public class MatrixStack {
    public void func_227862_a_(float x, float y, float z) { }
    public void func_227861_a_(double x, double y, double z) { }
}
