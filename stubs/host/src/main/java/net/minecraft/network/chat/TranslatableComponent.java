// Stand-in for Minecraft's TranslatableComponent: text named by a language key, with arguments; no language files, so the key shows.
package net.minecraft.network.chat;

import java.util.Arrays;

public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }

    @Override
    public String getString() {
        return (args.length == 0 ? key : key + Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList()) + siblingsString();
    }

    @Override
    public String toString() { return getString(); }
}
