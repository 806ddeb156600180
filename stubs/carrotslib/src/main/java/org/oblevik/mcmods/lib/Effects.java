// Stand-in for the support library's Effects: sounds and visual effects played in a level.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Material;

public final class Effects {
    /** The level event of bone meal's particles and sound. */
    private static final int PLANT_GROWTH = 1505;

    /** Bone meal's particles and sound at a position. */
    public static void playFertilizedSuccessfully(Level world, BlockPos pos) { world.m_46796_(PLANT_GROWTH, pos, 0); }

    /** The sound of a bottle filled with water; the host plays no sounds. */
    public static void playBottleOfWaterScoopedUp(Level world, net.minecraft.world.entity.player.Player player) { }

    /** The sound of a food or drink consumed; the host plays no sounds. */
    public static void playFoodConsumed(Level world, net.minecraft.world.entity.player.Player player) { }

    /** A sound played for a player; the host plays no sounds. */
    public static void playSoundFor(Level world, net.minecraft.world.entity.player.Player player, SoundEvent sound, float volume, float pitch) { }

    /** The server tells the player an item's use failed, with a sound; the host plays no sounds. */
    public static void playUseItemFailedSoundFromServer(Level world, net.minecraft.world.entity.player.Player player) { }
    /** The sound of a log stripped; the host plays no sounds. */
    public static void playStrippedLogSuccessfully(@Nullable Player player, Level world, BlockPos pos) { }

    /** The sound of a bucket filled with a liquid of that material; the host plays no sounds. */
    public static void playBucketOfLiquidScoopedUp(Level world, Player player, Material liquid) { }

    private Effects() { }
}
