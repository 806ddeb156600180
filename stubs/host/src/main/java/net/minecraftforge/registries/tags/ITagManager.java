// Stand-in for Forge's ITagManager: the tags of one registry.
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
    /** The tag; an empty one where no data file gives it members. */
    ITag<V> getTag(TagKey<V> name);
}
