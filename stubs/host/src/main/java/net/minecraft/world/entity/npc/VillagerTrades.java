// Stand-in for Minecraft's VillagerTrades: what a trade listing is (the vanilla listings themselves are left out).
package net.minecraft.world.entity.npc;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    /** A trade a trader may offer. */
    public interface ItemListing {
        /** getOffer: the offer the trader makes; null where it makes none */
        @Nullable
        MerchantOffer m_5670_(Entity trader, Random random);
    }
}
