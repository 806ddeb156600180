/*
 * Hooks the mod into Forge's config GUI support: it reports that a config screen exists and builds
 * a new VfpConfigGui, given the calling screen, on each request.
 */
package org.oblevik.mcmods.vfp.configui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

public class VfpConfigGuiFactory implements IModGuiFactory {

	@Override
	public boolean hasConfigGui() {
		return true;
	}

	@Override
	public void initialize(Minecraft mc) {
		// nop
	}

	@Override
	public GuiScreen createConfigGui(GuiScreen parentScreen) {
		return new VfpConfigGui(parentScreen);
	}

	@Override
	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
		return null;
	}
}
