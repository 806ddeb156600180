/*
 * Adds this mod's ore veins to every registered biome's underground ore stage. install() only
 * queues addOresToBiomes, so the config check and the biome edits happen when that queued work
 * runs. End biomes get nothing, Nether biomes get nether rock salt in netherrack, and every other
 * biome gets rock salt, natron, and trona that can only form inside natron.
 */
package org.oblevik.mcmods.vfp.core;

import java.security.SecureRandom;
import java.util.Random;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.worldgen.OpenOreFeature;
import org.oblevik.mcmods.lib.worldgen.OpenOreFeatureConfig;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;

public final class VfpOreGenerator {

    public static final void install() { DeferredWorkQueue.runLater(VfpOreGenerator::addOresToBiomes); }

    public static final void addOresToBiomes() {
        // When ore generation is off in the config, no biome is changed.
        if (VfpConfig.getInstance().isOreGenerationEnabled()) {
            for (Biome biome : ForgeRegistries.BIOMES) {
                switch (biome.func_201856_r()) {
                case THEEND:
                    break;
                case NETHER:
                    addNetherhellSaltOre(biome);
                    break;
                default:
                    addOverworldSaltOre(biome);
                    addOverworldNatronOre(biome);
                    break;
                }
            }
        }
    }

    /**
     * The vein size 4 + nextInt(11) falls in 4..14 and is drawn once per biome, so every vein in
     * one biome shares it; a draw of 6 gives size 10 there.
     */
    private static final void addOverworldSaltOre(Biome biome) {
        biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
            Biome.func_222280_a(OpenOreFeature.INSTANCE,
                new OpenOreFeatureConfig(VfpObj.RockSalt_OreBlock_obj.func_176223_P(), 
                    (4+_RANDOM.nextInt(11)), OpenOreFeatureConfig.IS_STONE),
                Placement.field_215028_n, new CountRangeConfig(10, (5), (5), (210))));
    }

    /**
     * This uses the vanilla ore config with the netherrack filler. The vein size 5 + nextInt(6)
     * falls in 5..10 and is fixed per biome.
     */
    private static final void addNetherhellSaltOre(Biome biome) {
        biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
            Biome.func_222280_a(Feature.field_202290_aj,
                new OreFeatureConfig(OreFeatureConfig.FillerBlockType.NETHERRACK,VfpObj.Nether_RockSalt_OreBlock_obj.func_176223_P(),(5+_RANDOM.nextInt(6))),
                Placement.field_215028_n, 
                new CountRangeConfig((8), (20), (20), (60))));
    }

    //if natron ore, get some traces of trona rock too?
    private static final void addOverworldNatronOre(Biome biome) {
        biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
            Biome.func_222280_a(OpenOreFeature.INSTANCE,
                new OpenOreFeatureConfig(VfpObj.Natron_OreBlock_obj.func_176223_P(), 
                    (4+_RANDOM.nextInt(11)), OpenOreFeatureConfig.IS_STONE),
                Placement.field_215028_n, new CountRangeConfig(10, (5), (5), (210))));
        // Trona's predicate matches only natron ore states, so trona veins of size 2..5 can only
        // replace natron; it is added after natron in the same stage.
        biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
            Biome.func_222280_a(OpenOreFeature.INSTANCE,
                new OpenOreFeatureConfig(VfpObj.Trona_OreBlock_obj.func_176223_P(),
                    (2+_RANDOM.nextInt(4)), state -> state.func_177230_c()==VfpObj.Natron_OreBlock_obj),
                Placement.field_215028_n, new CountRangeConfig((10), (5), (5), (210))));
    }

    /**
     * Static initialization sets this before any static method can run, even though it is declared
     * last.
     */
    private static final Random _RANDOM = new SecureRandom();
}
