// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.CooldownTracker;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public PlayerInventory field_71071_by = new PlayerInventory();
    public PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final CooldownTracker cooldowns = new CooldownTracker();
    private String name = "Player";

    public PlayerEntity(World world) {
        super(EntityType.field_200729_aH, world);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.1D);
        func_110148_a(Attributes.field_233823_f_).func_111128_a(1.0D);
    }

    /** Names the player; its UUID becomes the offline UUID of the name. */
    public void setName(String name) {
        this.name = name;
        func_184221_a(offlineUUID(name));
    }
    public static UUID offlineUUID(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public ITextComponent func_200200_C_() { return new StringTextComponent(name); }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
    public CooldownTracker func_184811_cZ() { return cooldowns; }
    public void func_71029_a(Stat<?> stat) { }
    /**
     * Chat text is printed to standard output here, where the game sends it to the player's
     * client.
     */
    public void func_145747_a(ITextComponent msg, UUID sender) { System.out.println("[chat] " + msg.getString()); }

    public ItemStack func_184582_a(EquipmentSlotType slot) { return field_71071_by.func_70301_a(index(slot)); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { field_71071_by.func_70299_a(index(slot), stack); }
    private int index(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.field_70461_c;
            case OFFHAND: return 40;
            case FEET: return 36;
            case LEGS: return 37;
            case CHEST: return 38;
            default: return 39;
        }
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        cooldowns.tick();
    }

    public double func_70033_W() { return -0.35D; }
    /**
     * Eye height is 1.62 in every pose here; the game lowers it when crouching, swimming or
     * gliding.
     */
    protected float func_213348_b(Pose pose, EntitySize size) { return 1.62F; }
}
