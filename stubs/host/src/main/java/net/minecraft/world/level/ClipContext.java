// Stand-in for Minecraft's ClipContext: how a trace of the player's view treats fluids.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
