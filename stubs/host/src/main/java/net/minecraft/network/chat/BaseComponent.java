// Stand-in for Minecraft's BaseComponent: text with its appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    private final List<Component> siblings = new ArrayList<>();

    @Override
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The text of the siblings, in order. */
    protected String siblingsString() {
        StringBuilder sb = new StringBuilder();
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }
}
