// Stand-in for Minecraft's data pack reading: the JSON files under data/<namespace>/<folder>/ on the class path.
package examplehost;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

final class DataFiles {
    /** Every data/NS/FOLDER/PATH.json as NS:PATH, in id order. */
    static Map<ResourceLocation, JsonObject> list(String folder) {
        Map<ResourceLocation, JsonObject> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        try {
            for (URL url : Collections.list(DataFiles.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                Path data;
                if ("jar".equals(uri.getScheme())) {
                    FileSystem fs;
                    try {
                        fs = FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        fs = FileSystems.getFileSystem(uri);
                    }
                    data = fs.getPath("data");
                } else {
                    data = Path.of(uri);
                }
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : (Iterable<Path>) namespaces::iterator) {
                        Path root = ns.resolve(folder);
                        if (!Files.isDirectory(root)) continue;
                        try (Stream<Path> files = Files.walk(root)) {
                            for (Path file : (Iterable<Path>) files::iterator) {
                                String rel = root.relativize(file).toString().replace('\\', '/');
                                if (!rel.endsWith(".json")) continue;
                                // A file that cannot be read or parsed stops the whole listing
                                // here, whereas the game logs such a data file and skips it.
                                try (Reader in = Files.newBufferedReader(file)) {
                                    // A file with the same id under a later class path root
                                    // replaces this one, whereas the game appends the entries of
                                    // all same-id tag files across packs unless one sets replace.
                                    found.put(new ResourceLocation(ns.getFileName().toString().replace("/", ""), rel.substring(0, rel.length() - 5)),
                                            JsonParser.parseReader(in).getAsJsonObject());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the data files of " + folder, e);
        }
        return found;
    }

    private DataFiles() { }
}
