// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class AttributeModifierMap {

    public static class MutableAttribute {
        public AttributeModifierMap func_233813_a_() { return null; }
        public AttributeModifierMap.MutableAttribute func_233815_a_(Attribute attr, double value) { return null; }
    }
}
