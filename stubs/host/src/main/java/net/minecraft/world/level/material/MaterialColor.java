// Stand-in for Minecraft's MaterialColor: a colour on maps (the host names none; the library's glue makes those it needs).
package net.minecraft.world.level.material;

public class MaterialColor {
    /** col, id */
    public final int f_76396_;
    public final int f_76397_;

    public MaterialColor(int id, int col) {
        this.f_76397_ = id;
        this.f_76396_ = col;
    }
}
