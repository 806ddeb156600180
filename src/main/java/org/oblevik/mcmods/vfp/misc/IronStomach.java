/*
 * Defines a rare miscellaneous item whose tooltip shows the stack's owner.
 */
package org.oblevik.mcmods.vfp.misc;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;

public final class IronStomach extends VfpPlainItem {

    public IronStomach() {
        super(VfpOid.Iron_Stomach, SharedGlue.CreativeTabs_misc);
        rarity(Rarity.RARE);
        autoregister();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack reward, Level world, List<Component> tooltip, TooltipFlag flags) {
        // The owner line is placed ahead of the inherited tooltip lines.
        Tooltips.addOwnerTip(reward, tooltip);
        super.m_7373_(reward, world, tooltip, flags);
    }
}
