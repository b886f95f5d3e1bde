// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package com.mojang.datafixers.types;

import java.util.*;
import java.util.function.*;

public abstract class Type<A> {
}
