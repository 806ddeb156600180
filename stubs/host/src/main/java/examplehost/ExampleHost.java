// Stand-in for Forge and Minecraft starting the mod: the example host, the program's start.
package examplehost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does what Forge and Minecraft do for the mod, in their order, and no more. One start per JVM:
 * the game's registries and buses are global, as in the real game.
 */
public final class ExampleHost {
    public static final String MOD_CLASS = "org.oblevik.mcmods.vfp.VanillaFoodPantry";

    private static ExampleHost started;

    public final Dist dist;
    public final Path runDir;
    public final String modId;
    public final Object mod;
    public final IEventBus modBus;
    public final MinecraftServer server = new MinecraftServer();
    private final List<CommentedFileConfig> configFiles = new ArrayList<>();

    /** Starts the game with the mod on a dist, with its files under a run folder, up to a started server. */
    public static synchronized ExampleHost start(Dist dist, Path runDir) {
        if (started != null) throw new IllegalStateException("The game is already started in this JVM");
        started = new ExampleHost(dist, runDir);
        return started;
    }

    private ExampleHost(Dist dist, Path runDir) {
        this.dist = dist;
        this.runDir = runDir;
        // 1. the dist, and on a client the client's world and player
        FMLEnvironment.dist = dist;
        if (dist.isClient()) {
            Minecraft mc = new Minecraft();
            mc.f_91073_ = new Level(true);
            mc.f_91074_ = new Player(mc.f_91073_);
        }
        // 2. the mod, constructed with its own event bus
        try {
            Class<?> modClass = Class.forName(MOD_CLASS);
            modId = modClass.getAnnotation(Mod.class).value();
            for (String id : List.of("minecraft", "forge", "carrots", modId)) ModList.get().add(id);
            ModLoadingContext.get().setActiveModId(modId);
            modBus = FMLJavaModLoadingContext.begin().getModEventBus();
            mod = modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e);
        }
        // 3. the registries, then the config files
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            CommentedFileConfig file = loadConfig(config);
            configFiles.add(file);
            modBus.post(new ModConfigEvent.Loading(config));
        }
        // 4. the start-up stages, each followed by its enqueued work
        for (ParallelDispatchEvent stage : List.of(new FMLCommonSetupEvent(), new InterModEnqueueEvent(), new InterModProcessEvent())) {
            modBus.post(stage);
            stage.runEnqueuedWork();
        }
        // 5. the server starts: data is loaded, then the server events
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    private CommentedFileConfig loadConfig(ModConfig config) {
        Path path = runDir.resolve("config").resolve(config.getFileName());
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create " + path.getParent(), e);
        }
        CommentedFileConfig file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        if (config.getSpec().correct(file)) file.save();
        config.getSpec().setConfig(file);
        return file;
    }

    /** The config files were edited: they are read again and the mods told, as Forge's file watcher does. */
    public void reloadConfigs() {
        List<ModConfig> configs = ModLoadingContext.get().getConfigs();
        for (int i = 0; i < configs.size(); i++) {
            CommentedFileConfig file = configFiles.get(i);
            file.load();
            if (configs.get(i).getSpec().correct(file)) file.save();
            modBus.post(new ModConfigEvent.Reloading(configs.get(i)));
        }
    }

    /** What the mod registered. */
    public String summary() {
        StringBuilder out = new StringBuilder("== " + modId + " on " + dist + " ==\n");
        List<ResourceLocation> items = ForgeRegistries.ITEMS.getKeys().stream()
                .filter(id -> id.m_135827_().equals(modId)).collect(Collectors.toList());
        out.append("items: ").append(items.size()).append('\n');
        items.forEach(id -> out.append("  ").append(id).append('\n'));
        return out.toString();
    }

    /** The server stops. */
    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }

    public static void main(String[] args) {
        Dist dist = args.length > 0 && args[0].equalsIgnoreCase("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        ExampleHost host = start(dist, Path.of(args.length > 1 ? args[1] : "run"));
        System.out.print(host.summary());
        host.stop();
    }
}
