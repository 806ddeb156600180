// Stand-in for Minecraft's AlternativesEntry: the first of its children whose conditions hold.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

public class AlternativesEntry extends LootPoolEntryContainer {
    public final List<LootPoolEntryContainer> children = new ArrayList<>();
}
