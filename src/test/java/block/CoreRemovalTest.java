/*
 * Checks that replacing the centre core passes centre status and its saved data to another core
 * and leaves only scaffolding among the mod's blocks in the old shell.
 */
package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CoreRemovalTest {
	@Test
	void replacingTheCenterCoreHandsTheColonyOnAndScaffoldsItsShell() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 70 0 mialliance:mi_core", "setblock 30 70 0 mialliance:mi_core", "setblock -30 70 0 mialliance:mi_core", "tick 12000",
				"data 0 70 0 {Center:1b,Resources:150,Phase:2,Bridges:7,Docks:{X:50,Y:67,Z:0}}");
		TileEntityCore heir = (TileEntityCore) s.world.func_175625_s(new BlockPos(30, 70, 0));
		assertTrue(((TileEntityCore) s.world.func_175625_s(new BlockPos(0, 70, 0))).Done);
		s.run("setblock -30 70 0 air");
		// Removing a non-centre core must not move the centre role.
		assertFalse(heir.Center);
		s.run("setblock 0 70 0 stone");
		assertSame(Blocks.field_150348_b, s.world.func_180495_p(new BlockPos(0, 70, 0)).func_177230_c());
		int scaffolds = 0;
		for (int i = 0; i < 9 * 17 * 9; i++) {
			// Walks x and z from -4 to 4 and y from 60 to 76: i = 90 maps to (-4, 61, -3).
			BlockPos p = new BlockPos(i % 9 - 4, 60 + i / 81, i / 9 % 9 - 4);
			Block b = s.world.func_180495_p(p).func_177230_c();
			// Any block from the mod's namespace other than scaffolding left in the box fails the
			// test.
			if (b == ModBlocks.MI_SCAFFOLDING.get())
				scaffolds++;
			else
				assertNotEquals("mialliance", ForgeRegistries.BLOCKS.getKey(b).func_110624_b(), p + " " + b);
		}
		assertTrue(scaffolds > 100, "scaffolds " + scaffolds);
		// The core at x 30 takes the centre role along with resources, phase, bridges and docks.
		assertTrue(heir.Center);
		CompoundNBT nbt = heir.func_189515_b(new CompoundNBT());
		assertEquals(150, nbt.func_74762_e("Resources"));
		assertEquals(2, nbt.func_74762_e("Phase"));
		assertEquals(7, nbt.func_74762_e("Bridges"));
		assertEquals(50, nbt.func_74775_l("Docks").func_74762_e("X"));
	}
}
