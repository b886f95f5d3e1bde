// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.attributes;

import java.util.*;

public class AttributeModifierMap {
    private final Map<Attribute, Double> values;
    AttributeModifierMap(Map<Attribute, Double> values) { this.values = values; }

    /** A fresh instance of every attribute in the map, at its base value. */
    public Map<Attribute, ModifiableAttributeInstance> createInstances() {
        Map<Attribute, ModifiableAttributeInstance> m = new LinkedHashMap<>();
        values.forEach((a, v) -> m.put(a, new ModifiableAttributeInstance(a, v)));
        return m;
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public MutableAttribute() { }
        public AttributeModifierMap func_233813_a_() { return new AttributeModifierMap(new LinkedHashMap<>(values)); }
        public AttributeModifierMap.MutableAttribute func_233815_a_(Attribute attr, double value) { values.put(attr, value); return this; }
    }
}
