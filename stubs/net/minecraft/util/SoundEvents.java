// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

// Vanilla sounds the mod plays, registered as minecraft:<name>.
public class SoundEvents {
    /**
     * Unlike the game's fields, these are not final, and only the sounds listed here exist and get
     * registered.
     */
    public static SoundEvent field_187539_bB = reg("entity.generic.explode");
    public static SoundEvent field_187578_au = reg("block.dispenser.launch");
    public static SoundEvent field_187866_fi = reg("entity.skeleton.shoot");
    public static SoundEvent field_187523_aM = reg("entity.dragon_fireball.explode");
    public static SoundEvent field_187619_bk = reg("entity.firework_rocket.blast");
    public static SoundEvent field_187628_bn = reg("entity.firework_rocket.large_blast_far");
    public static SoundEvent field_187576_at = reg("block.dispenser.fail");
    public static SoundEvent field_187853_gC = reg("entity.wither.shoot");
    public static SoundEvent field_187767_eL = reg("item.shield.block");
    public static SoundEvent field_187852_fb = reg("entity.silverfish.step");
    public static SoundEvent field_206933_aM = reg("block.conduit.activate");
    public static SoundEvent field_187715_dR = reg("block.piston.extend");
    public static SoundEvent field_187712_dQ = reg("block.piston.contract");
    public static SoundEvent field_187718_dS = reg("entity.player.attack.crit");
    public static SoundEvent field_187599_cE = reg("entity.iron_golem.death");
    public static SoundEvent field_187602_cF = reg("entity.iron_golem.hurt");
    public static SoundEvent field_187534_aX = reg("entity.enderman.teleport");
    public static SoundEvent field_187625_bm = reg("entity.firework_rocket.large_blast");
    public static SoundEvent field_187638_cR = reg("entity.item.pickup");
    public static SoundEvent field_187924_gx = reg("entity.witch.throw");
    public static SoundEvent field_232681_Q_ = reg("block.smithing_table.use");

    private static SoundEvent reg(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent s = new SoundEvent(id);
        ForgeRegistries.SOUND_EVENTS.register(id, s);
        return s;
    }
}
