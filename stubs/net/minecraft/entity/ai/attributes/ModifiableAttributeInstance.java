// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private double base;
    public ModifiableAttributeInstance(Attribute attribute, double base) { this.attribute = attribute; this.base = base; }
    /** An instance at the attribute's default value. */
    public ModifiableAttributeInstance(Attribute attribute) { this(attribute, attribute.defaultValue); }
    public void func_111128_a(double value) { base = value; }
    public double func_111126_e() { return base; }
}
