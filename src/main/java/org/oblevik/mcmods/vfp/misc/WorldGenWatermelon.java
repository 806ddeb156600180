/*
 * Adds rare watermelon patches during world decoration by piggybacking on the pumpkin decoration
 * step. The event handler picks a random spot in the decorated area and hands it to the generator
 * method, which scatters up to 64 placement attempts around that spot.
 */
package org.oblevik.mcmods.vfp.misc;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Parallels the world generation for typical pumpkin patches except instead of pumpkins
 * it plops down watermelon blocks.
 */
public class WorldGenWatermelon extends WorldGenerator {

    @SubscribeEvent
    public void doWatermelonGen(DecorateBiomeEvent.Decorate event) {
        // Runs on about one in 32 pumpkin decoration events.
        if (event.type == DecorateBiomeEvent.Decorate.EventType.PUMPKIN && event.rand.nextInt(32) == 0) {
            // Offsets range from 8 to 23.
            int dx = event.rand.nextInt(16)+8;
            int dz = event.rand.nextInt(16)+8;
            // A returned y of 64 gives 128, so the start height is drawn from 0 to 127.
            int dy_chance = event.world.func_175645_m(event.pos.func_177982_a(dx, 0, dz)).func_177956_o()*2;
            // Random.nextInt throws on a bound of zero or less.
            if (dy_chance>0) {
                int dy = event.rand.nextInt(dy_chance);
                new WorldGenWatermelon().func_180709_b(event.world, event.rand, event.pos.func_177982_a(dx, dy, dz));
            }
        }
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        // Each try lands within 7 blocks horizontally and 3 vertically of the position.
        for (int i=0; i<64; ++i) {
            BlockPos pos = position.func_177982_a(
                rand.nextInt(8) - rand.nextInt(8),
                rand.nextInt(4) - rand.nextInt(4),
                rand.nextInt(8) - rand.nextInt(8));
            if (worldIn.func_175623_d(pos)
                    && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c()==Blocks.field_150349_c
                    && Blocks.field_150440_ba.func_176196_c(worldIn, pos)) {
                System.out.println("Watermelon patch block @ "+pos.toString());
                this.func_175903_a(worldIn, pos, Blocks.field_150440_ba.func_176223_P());
            }
        }
        // Returns true even when no block was placed.
        return true;
    }
}
