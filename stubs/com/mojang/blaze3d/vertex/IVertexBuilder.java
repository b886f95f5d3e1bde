// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
