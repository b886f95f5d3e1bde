// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.tileentity;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.text.ITextComponent;

public class SignTileEntity extends TileEntity {
    public SignTileEntity() { super((TileEntityType<?>) null); }
    public void func_212365_a(int line, ITextComponent text) { }
}
