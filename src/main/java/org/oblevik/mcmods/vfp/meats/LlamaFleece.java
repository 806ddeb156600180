package org.oblevik.mcmods.vfp.meats;

import java.util.ArrayList;

import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/**
 * Llama fleece: a wool-like block for each of the four llama coats (creamy, white, brown and
 * gray, in the order of the llama's variant number), and the sheep's wool each stands for.
 */
public final class LlamaFleece {

    private static final VfpProfile[] PROFILES = {
            VfpOid.Llama_Fleece_Creamy, VfpOid.Llama_Fleece_White, VfpOid.Llama_Fleece_Brown, VfpOid.Llama_Fleece_Gray
    };

    private static Block[] FLEECES;

    /**
     * Makes and registers the fleece blocks, with their items, once; later calls do nothing.
     */
    static void makeObjects() {
        if (FLEECES == null) {
            FLEECES = new Block[PROFILES.length];
            for (int i = 0; i < FLEECES.length; i++) {
                FLEECES[i] = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_));
                VfpUtils.autoregisterBlock(FLEECES[i], PROFILES[i]);
            }
        }
    }

    /** The coat of a llama, 0 to 3; an unknown variant counts as creamy. */
    private static int coat(final Llama llama) {
        final int variant = llama.m_30825_();
        return variant >= 0 && variant < PROFILES.length ? variant : 0;
    }

    /**
     * The fleece block of the llama's coat.
     */
    public static Block forVariant(final Llama llama) {
        return FLEECES[coat(llama)];
    }

    /**
     * The sheep's wool nearest to the llama's coat: white for a creamy or white coat.
     */
    public static Block woolFor(final Llama llama) {
        switch (coat(llama)) {
            case 2: return Blocks.f_50106_;
            case 3: return Blocks.f_50101_;
            default: return Blocks.f_50041_;
        }
    }

    /**
     * Adds one stack of each fleece to the list, which it gives back; nothing before the fleeces
     * are made.
     */
    public static ArrayList<ItemStack> addSamples(final ArrayList<ItemStack> samples) {
        if (FLEECES != null) {
            for (Block fleece : FLEECES) samples.add(new ItemStack(fleece));
        }
        return samples;
    }

    private LlamaFleece() { }
}
