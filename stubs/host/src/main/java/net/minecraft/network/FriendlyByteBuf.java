// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf that network messages write to and read from.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public static FriendlyByteBuf buffer() { return new FriendlyByteBuf(Unpooled.buffer()); }

    public FriendlyByteBuf writeDouble(double v) { source.writeDouble(v); return this; }
    public double readDouble() { return source.readDouble(); }
    public FriendlyByteBuf writeFloat(float v) { source.writeFloat(v); return this; }
    public float readFloat() { return source.readFloat(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public int readableBytes() { return source.readableBytes(); }

    /** writeVarInt, readVarInt: written whole (the host sends nothing over a wire) */
    public FriendlyByteBuf m_130130_(int v) { return writeInt(v); }
    public int m_130242_() { return readInt(); }

    /** writeUtf, readUtf */
    public FriendlyByteBuf m_130070_(String v) {
        byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** writeItem, readItem: the item by id and the count (the host has no client to send stack data to) */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        m_130070_(stack.m_41619_() ? "" : String.valueOf(stack.m_41720_().getRegistryName()));
        return writeInt(stack.m_41613_());
    }

    public ItemStack m_130267_() {
        String id = m_130277_();
        int count = readInt();
        return id.isEmpty() ? ItemStack.f_41583_ : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }
}
