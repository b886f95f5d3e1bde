/*
 * Plays a sound at the block every 160 game ticks while it is powered. It plays the sound queued
 * in snd, or static chatter when nothing is queued and the radio noise option is on, then clears
 * the queue.
 */
package block;

import com.mialliance.MiConfigCommon;
import com.mialliance.ModSounds;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class TileEntityRadio extends TileEntity implements ITickableTileEntity {

	/**
	 * Queued sound for the next powered 160-tick boundary. It is cleared at that boundary together
	 * with pri.
	 */
	public SoundEvent snd = null;
	public int pri = 0;

	public TileEntityRadio(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}

	public TileEntityRadio() {
		this(ModTileEntities.RADIO.get());
	}

	@Override
	public void func_73660_a() {
		long time = this.field_145850_b.func_82737_E();
		if (time % 160 == 0)
			if (this.field_145850_b.func_175640_z(this.field_174879_c)) {
			 if (snd == null && MiConfigCommon.RADIO_NOISE.get())
				 snd = ModSounds.CHATTER_STATIC.get();
			 if (snd != null)
				 playSound(snd);
			 snd = null;
			 pri = 0;
			}
	}

	public void playSound(SoundEvent sound) {
		// Static plays quieter and lower, at 0.75 volume and 0.8 pitch; every other sound uses 4.0
		// volume and normal pitch.
		if (sound == ModSounds.CHATTER_STATIC.get())
			this.field_145850_b.func_184133_a((PlayerEntity) null, field_174879_c, sound, SoundCategory.BLOCKS, 0.75F, 0.8F);
		else
			this.field_145850_b.func_184133_a((PlayerEntity) null, field_174879_c, sound, SoundCategory.BLOCKS, 4.0F, 1.0F);
	}
}
