/*
 * Defines an NBT-based ingredient that accepts a stack only when it is the universal potable water
 * bucket and that bucket's item reports the stack as heated. The shared SERIALIZER passes network
 * writes to the stock NBT ingredient serializer and rebuilds instances from a stack read from a
 * packet or from JSON. getSerializer returns that serializer, so recipes using this ingredient
 * round-trip through it.
 */
package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IIngredientSerializer;
import net.minecraftforge.common.crafting.NBTIngredient;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.lib.impl.fluid.UniversalFluids;

/**
 * Ingredient that matches only potable water buckets that are heated.
 * 
 * @see UniversalFluids#POTABLE_WATER_BUCKET
 */
public final class HeatedWaterBucketIngredient extends NBTIngredient {

	public static final IIngredientSerializer<HeatedWaterBucketIngredient> SERIALIZER = new IIngredientSerializer<HeatedWaterBucketIngredient>() {
		public void write(FriendlyByteBuf packet, HeatedWaterBucketIngredient ingredient) {
			// Writes use the plain NBT ingredient layout, so the packet parse below must read back
			// exactly one item stack in that same format.
			NBTIngredient.Serializer.INSTANCE.write(packet, ingredient);
		}
		public HeatedWaterBucketIngredient parse(FriendlyByteBuf packet) {
			return new HeatedWaterBucketIngredient(packet.m_130267_());
		}
		public HeatedWaterBucketIngredient parse(JsonObject json) {
			return new HeatedWaterBucketIngredient(CraftingHelper.getItemStack(json, true));
		}
	};

	HeatedWaterBucketIngredient(ItemStack stack) {
		super(stack);
	}
	public IIngredientSerializer<? extends Ingredient> getSerializer() {
		return SERIALIZER;
	}
	/** Matches only heated non-empty <em>potable water buckets</em>. */
	@Override
	public boolean test(@Nullable ItemStack input) {
		boolean is = false;
		// Empty input or any other item leaves the result false; the cast depends on the potable
		// bucket's item implementing ITemperatureChangeable, and the stack given to the
		// constructor plays no part in this test.
		if (!ItemStacks.isEmpty(input) && input.m_150930_(UniversalFluids.POTABLE_WATER_BUCKET)) {
			is = ((ITemperatureChangeable)input.m_41720_()).isHeated(input);
		}
		return is;
	}
}
