// Stand-in for Minecraft's client: its player, level and item colours; no rendering.
package net.minecraft.client;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;

    /** level */
    public ClientLevel f_91073_;
    /** player */
    public Player f_91074_;
    private final ItemColors itemColors = new ItemColors();

    public Minecraft() { instance = this; }

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    public ItemColors getItemColors() { return itemColors; }
}
