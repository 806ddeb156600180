package org.oblevik.mcmods.vfp.carton;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.api.ICraftedStorage;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;
import org.oblevik.mcmods.vfp.common.VfpProfile;

/**
 * A storage jar item that leaves an empty jar behind when used in
 * crafting. The total stored is reported as one tray's count per
 * jar in the stack.
 * 
 * @see VfpCapacity#TRAY
 */
public class VfpPantryJar extends VfpPlainItem implements ICraftedStorage {

	public VfpPantryJar(VfpProfile def) {
		super(def);
		// VfpObj.Empty_Jar_obj must already be set when a jar is built, since that item is what
		// crafting leaves behind.
		setContainerItem(VfpObj.Empty_Jar_obj);
	}

	@Override
	public ICraftedStorage.Type storedType() {
		return ICraftedStorage.Type.ITEM;
	}
	
	/**
	 * One tray's count per jar in the stack; a null stack counts as one jar.
	 *
	 * @see ICraftedStorage#quantityStored(ItemStack, PlayerEntity)
	 */
	@Override
	public int quantityStored(ItemStack mystack, @Nullable PlayerEntity agent) {
		// A stack of 3 jars reports 3 times the tray count, and a null stack counts as one jar.
		return VfpCapacity.TRAY.count() * (mystack==null? 1 : ItemStacks.getSize(mystack));
	}

	/** Always <code>-1</code>. */
	@Override
	public int quantityStored(BlockState storagetype, @Nullable PlayerEntity agent) {
		// A block state yields no stored amount for jars.
		return -1;
	}

}
