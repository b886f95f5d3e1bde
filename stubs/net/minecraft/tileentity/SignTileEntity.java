// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;

public class SignTileEntity extends TileEntity {
    private final ITextComponent[] lines = new ITextComponent[4];
    public SignTileEntity() { super((TileEntityType<?>) null); }
    public void func_212365_a(int line, ITextComponent text) { lines[line] = text; }
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        for (int i = 0; i < 4; i++) nbt.func_74778_a("Text" + (i + 1), lines[i] == null ? "" : lines[i].getString());
        return nbt;
    }
}
