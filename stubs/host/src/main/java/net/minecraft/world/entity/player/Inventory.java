// Stand-in for Minecraft's player Inventory: the hotbar and main slots, and the offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** items, offhand */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected */
    public int f_35977_;

    /** getSelected */
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** add: merges into like stacks, then into empty slots; false where some is left over */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack in = f_35974_.get(i);
            if (!in.m_41619_() && ItemStack.m_41746_(in, stack) && java.util.Objects.equals(in.m_41783_(), stack.m_41783_())) {
                int move = Math.min(stack.m_41613_(), in.m_41720_().m_41459_() - in.m_41613_());
                in.m_41769_(move);
                stack.m_41774_(move);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    /** countItem */
    public int m_18947_(net.minecraft.world.item.Item item) {
        int n = 0;
        for (ItemStack s : f_35974_) if (s.m_150930_(item)) n += s.m_41613_();
        for (ItemStack s : f_35976_) if (s.m_150930_(item)) n += s.m_41613_();
        return n;
    }
}
