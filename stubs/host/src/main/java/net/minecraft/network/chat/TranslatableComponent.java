// Stand-in for Minecraft's TranslatableComponent: text named by a language key, with arguments; on a client the language files give the text.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraftforge.fml.loading.FMLEnvironment;

public class TranslatableComponent extends BaseComponent {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    /** The language: the entries of every assets/NS/lang/en_us.json on the class path, read when a client first asks. */
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }

    /**
     * On a client, the language's text of the key with the arguments in place of its %s (or %1$s);
     * a key without an entry, or on a server, shows as the key with its arguments.
     */
    @Override
    public String getString() {
        String format = FMLEnvironment.dist.isClient() ? language().get(key) : null;
        if (format == null) return (args.length == 0 ? key : key + Arrays.stream(args).map(TranslatableComponent::text).toList()) + siblingsString();
        Matcher m = ARG.matcher(format);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : "s".equals(m.group(2)) ? next++ : -1;
            m.appendReplacement(out, Matcher.quoteReplacement(index < 0 ? "%" : index < args.length ? text(args[index]) : ""));
        }
        return m.appendTail(out) + siblingsString();
    }

    private static String text(Object arg) { return arg instanceof Component c ? c.getString() : String.valueOf(arg); }

    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL url : Collections.list(TranslatableComponent.class.getClassLoader().getResources("assets"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang").resolve("en_us.json")).filter(Files::isRegularFile).toList()) {
                        try (Reader in = Files.newBufferedReader(file)) {
                            JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return language;
    }

    @Override
    public String toString() { return getString(); }
}
