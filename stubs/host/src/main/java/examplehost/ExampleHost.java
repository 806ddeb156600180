// Stand-in for Forge and Minecraft starting the mod: the example host, the program's start.
package examplehost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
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
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IRecipeRegistration;

/**
 * Does what Forge and Minecraft do for the mod, in their order, and no more. One start per JVM:
 * the game's registries and buses are global, as in the real game.
 */
public final class ExampleHost {
    private static ExampleHost started;

    public final Dist dist;
    public final Path runDir;
    public final String modId;
    /** The mod's [[mods]] entry in its mods.toml. */
    public final Config modEntry;
    public final Object mod;
    public final IEventBus modBus;
    public final MinecraftServer server = new MinecraftServer();
    private final List<CommentedFileConfig> configFiles = new ArrayList<>();
    /** The recipes loaded, by id. */
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
    /** Recipe files left out by their conditions. */
    public final Set<ResourceLocation> recipesSkipped = new LinkedHashSet<>();
    /** Recipe files that could not be read, with why. */
    public final Map<ResourceLocation, String> recipeErrors = new LinkedHashMap<>();
    /** The loot tables loaded, by id. */
    public final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
    /** Loot modifier files that could not be read, with why. */
    public final Map<ResourceLocation, String> lootModifierErrors = new LinkedHashMap<>();
    /** The villagers' trades of each profession, by villager level 1 to 5, as the mods left them. */
    public final Map<VillagerProfession, Map<Integer, List<VillagerTrades.ItemListing>>> villagerTrades = new LinkedHashMap<>();
    /** The wandering trader's generic and rare trades, as the mods left them. */
    public final List<VillagerTrades.ItemListing> wandererGenericTrades = new ArrayList<>();
    public final List<VillagerTrades.ItemListing> wandererRareTrades = new ArrayList<>();
    /** An info page that a JEI plugin gave: the ingredients it is shown for, and its text. */
    public record JeiInfoPage(List<?> ingredients, List<Component> text) { }
    /** The JEI info pages the mods' plugins gave, on a client. */
    public final List<JeiInfoPage> jeiInfoPages = new ArrayList<>();

    /** Starts the game with the mod on a dist, with its files under a run folder, up to a started server. */
    public static synchronized ExampleHost start(Dist dist, Path runDir) {
        if (started != null) throw new IllegalStateException("The game is already started in this JVM");
        started = new ExampleHost(dist, runDir);
        return started;
    }

    private ExampleHost(Dist dist, Path runDir) {
        this.dist = dist;
        this.runDir = runDir;
        // 1. the game's own registries, then the dist, and on a client the client's world and player
        bootstrap();
        FMLEnvironment.dist = dist;
        if (dist.isClient()) {
            Minecraft mc = new Minecraft();
            mc.f_91073_ = new net.minecraft.client.multiplayer.ClientLevel();
            mc.f_91074_ = new Player(mc.f_91073_);
        }
        // 2. the mod that the mods.toml on the class path lists, with its dependencies, constructed with its own event bus
        try {
            java.net.URL toml = ExampleHost.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path lists a mod to start");
            Config modsToml = new TomlParser().parse(toml);
            List<Config> listed = modsToml.getOrElse("mods", List.of());
            if (listed.isEmpty()) throw new IllegalStateException("The mods.toml at " + toml + " lists no mod");
            modEntry = listed.get(0);
            modId = modEntry.get("modId");
            Class<?> modClass = classesMarked(Path.of(toml.toURI()).getParent().getParent(), Mod.class).stream()
                    .filter(c -> c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId + ", which mods.toml lists"));
            for (Config dependency : modsToml.<List<Config>>getOrElse(List.of("dependencies", modId), List.of())) ModList.get().add(dependency.get("modId"));
            ModList.get().add(modId);
            ModLoadingContext.get().setActiveModId(modId);
            modBus = FMLJavaModLoadingContext.begin().getModEventBus();
            mod = modClass.getConstructor().newInstance();
        } catch (IOException | java.net.URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e);
        }
        // 3. the config files (loaded right after the mods are constructed, as Forge does), then the registries
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            CommentedFileConfig file = loadConfig(config);
            configFiles.add(file);
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(MobEffect.class, ForgeRegistries.MOB_EFFECTS));
        modBus.post(new RegistryEvent.Register<>(Potion.class, ForgeRegistries.POTIONS));
        postRegister(RecipeSerializer.class, ForgeRegistries.RECIPE_SERIALIZERS);
        postRegister(GlobalLootModifierSerializer.class, ForgeRegistries.LOOT_MODIFIER_SERIALIZERS);
        // 4. the start-up stages, each followed by its enqueued work
        for (ParallelDispatchEvent stage : List.of(new FMLCommonSetupEvent(), new InterModEnqueueEvent(), new InterModProcessEvent())) {
            modBus.post(stage);
            stage.runEnqueuedWork();
        }
        // 5. the server starts: the trades are made (Forge's VillagerTradingManager), data is loaded, then the server events
        loadTrades();
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        reloadData();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        // 6. on a client, JEI finds the mod's plugins and calls them
        if (dist.isClient()) runJeiPlugins();
    }

    /**
     * Plays JEI's part: makes each class of the mod marked @JeiPlugin (found, as Forge's scan does,
     * in the mod's class files without loading the others) and calls it with a registration that
     * records the info pages.
     */
    private void runJeiPlugins() {
        IRecipeRegistration registration = new IRecipeRegistration() {
            @Override
            public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... text) {
                addIngredientInfo(List.of(ingredient), type, text);
            }

            @Override
            public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> type, Component... text) {
                jeiInfoPages.add(new JeiInfoPage(List.copyOf(ingredients), List.of(text)));
            }
        };
        try {
            Path root = Path.of(mod.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Class<?> plugin : classesMarked(root, JeiPlugin.class)) ((IModPlugin) plugin.getConstructor().newInstance()).registerRecipes(registration);
        } catch (IOException | java.net.URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot run the JEI plugins", e);
        }
    }

    /** The classes under a class folder marked with an annotation, found in their class files as Forge's scan does, not initialised. */
    private static List<Class<?>> classesMarked(Path root, Class<? extends java.lang.annotation.Annotation> annotation) throws IOException, ClassNotFoundException {
        List<Path> files;
        try (var walk = Files.walk(root)) { files = walk.filter(f -> f.toString().endsWith(".class")).toList(); }
        List<Class<?>> marked = new ArrayList<>();
        for (Path file : files) {
            if (!new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.ISO_8859_1).contains("L" + annotation.getName().replace('.', '/') + ";")) continue;
            String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> found = Class.forName(name, false, ExampleHost.class.getClassLoader());
            if (found.isAnnotationPresent(annotation)) marked.add(found);
        }
        return marked;
    }

    /** The vanilla content, registered as the game's bootstrap does before any mod. */
    private static void bootstrap() {
        for (Class<?> vanilla : List.of(Items.class, Blocks.class, Fluids.class, MobEffects.class, Potions.class, Enchantments.class,
                EntityType.class, VillagerProfession.class)) {
            try {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Each profession's trades (the vanilla listings are left out) and the wandering trader's, each
     * handed to the mods to add to, as Forge does as the server is about to start.
     */
    private void loadTrades() {
        villagerTrades.clear();
        for (VillagerProfession profession : ForgeRegistries.PROFESSIONS) {
            Map<Integer, List<VillagerTrades.ItemListing>> byLevel = new LinkedHashMap<>();
            for (int level = 1; level <= 5; level++) byLevel.put(level, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(byLevel, profession));
            villagerTrades.put(profession, byLevel);
        }
        wandererGenericTrades.clear();
        wandererRareTrades.clear();
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(wandererGenericTrades, wandererRareTrades));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void postRegister(Class type, Object registry) {
        modBus.post(new RegistryEvent.Register(type, (ForgeRegistry) registry));
    }

    /** Loads the data files: tags, then recipes through their conditions and serializers, then loot tables. */
    public void reloadData() {
        bindTags("items", ForgeRegistries.ITEMS);
        bindTags("blocks", ForgeRegistries.BLOCKS);
        bindTags("entity_types", ForgeRegistries.ENTITIES);
        bindTags("fluids", ForgeRegistries.FLUIDS);
        bindTags("mob_effect", ForgeRegistries.MOB_EFFECTS);
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        recipes.clear();
        // the game's own recipe serializers are there from its bootstrap
        Objects.requireNonNull(RecipeSerializer.f_44076_);
        recipesSkipped.clear();
        recipeErrors.clear();
        for (Map.Entry<ResourceLocation, JsonObject> file : DataFiles.list("recipes").entrySet()) {
            JsonObject json = file.getValue();
            try {
                if (!CraftingHelper.processConditions(json, "conditions")) {
                    recipesSkipped.add(file.getKey());
                    continue;
                }
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
                if (serializer == null) throw new IllegalArgumentException("Unknown recipe serializer " + type);
                recipes.put(file.getKey(), serializer.m_6729_(file.getKey(), json));
            } catch (RuntimeException e) {
                recipeErrors.put(file.getKey(), String.valueOf(e.getMessage()));
            }
        }
        lootTables.clear();
        for (Map.Entry<ResourceLocation, JsonObject> file : DataFiles.list("loot_tables").entrySet()) {
            LootTable table = lootTable(file.getValue());
            table.setLootTableId(file.getKey());
            LootTableLoadEvent event = new LootTableLoadEvent(file.getKey(), table);
            MinecraftForge.EVENT_BUS.post(event);
            lootTables.put(file.getKey(), event.getTable());
        }
        server.m_129898_().setTables(lootTables);
        loadLootModifiers();
    }

    /**
     * The global loot modifiers that forge:global_loot_modifiers names, each read from its own file
     * (loot_modifiers/) by the serializer of its type, with its conditions.
     */
    private void loadLootModifiers() {
        lootModifierErrors.clear();
        Map<ResourceLocation, JsonObject> files = DataFiles.list("loot_modifiers");
        Map<ResourceLocation, IGlobalLootModifier> loaded = new LinkedHashMap<>();
        JsonObject global = files.get(new ResourceLocation("forge", "global_loot_modifiers"));
        for (JsonElement entry : global == null ? new com.google.gson.JsonArray() : global.getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            try {
                JsonObject json = files.get(id);
                if (json == null) throw new IllegalArgumentException("No file for loot modifier " + id);
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                GlobalLootModifierSerializer<?> serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(type);
                if (serializer == null) throw new IllegalArgumentException("Unknown loot modifier serializer " + type);
                List<LootItemCondition> conditions = new ArrayList<>();
                if (json.has("conditions")) json.getAsJsonArray("conditions").forEach(c -> conditions.add(LootItemCondition.read(c)));
                loaded.put(id, serializer.read(id, json, conditions.toArray(new LootItemCondition[0])));
            } catch (RuntimeException e) {
                lootModifierErrors.put(id, String.valueOf(e.getMessage()));
            }
        }
        ForgeHooks.getLootModifierManager().setLootMods(loaded);
    }

    /** Binds the tags of a data folder (tags/FOLDER) to their members in the registry. */
    private static <T> void bindTags(String folder, IForgeRegistry<T> registry) {
        for (Map.Entry<ResourceLocation, JsonObject> tag : DataFiles.list("tags/" + folder).entrySet()) {
            ((ForgeRegistry<T>) registry).tags().bind(TagKey.m_203882_(registry.getRegistryName(), tag.getKey()),
                    tagMembers(folder, registry, tag.getKey(), tag.getValue()));
        }
    }

    private static <T> List<T> tagMembers(String folder, IForgeRegistry<T> registry, ResourceLocation tag, JsonObject json) {
        List<T> members = new ArrayList<>();
        for (JsonElement value : json.getAsJsonArray("values")) {
            boolean required = !value.isJsonObject() || !value.getAsJsonObject().has("required") || value.getAsJsonObject().get("required").getAsBoolean();
            String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (id.startsWith("#")) {
                members.addAll(DataFiles.list("tags/" + folder).entrySet().stream()
                        .filter(e -> e.getKey().equals(new ResourceLocation(id.substring(1))))
                        .flatMap(e -> tagMembers(folder, registry, e.getKey(), e.getValue()).stream()).toList());
                continue;
            }
            T member = registry.getValue(new ResourceLocation(id));
            if (member != null) members.add(member);
            else if (required) throw new IllegalArgumentException("Unknown " + folder + " member " + id + " in tag " + tag);
        }
        return members;
    }

    /** A loot table of item and alternatives entries, with their conditions and the pools'; other entry types are left out. */
    private static LootTable lootTable(JsonObject json) {
        LootTable table = new LootTable();
        int index = 0;
        for (JsonElement p : json.has("pools") ? json.getAsJsonArray("pools") : new com.google.gson.JsonArray()) {
            JsonObject pool = p.getAsJsonObject();
            String name = pool.has("name") ? pool.get("name").getAsString() : index == 0 ? "main" : "pool" + index;
            LootPool lp = new LootPool(name, pool.has("rolls") ? pool.get("rolls").getAsInt() : 1);
            if (pool.has("conditions")) pool.getAsJsonArray("conditions").forEach(c -> lp.conditions.add(LootItemCondition.read(c)));
            for (JsonElement e : pool.getAsJsonArray("entries")) {
                LootPoolEntryContainer entry = lootEntry(e.getAsJsonObject());
                if (entry != null) lp.entries.add(entry);
            }
            table.addPool(lp);
            index++;
        }
        return table;
    }

    /** A loot entry: an item (null where the item is unknown), or alternatives of such entries; null for other types. */
    @Nullable
    private static LootPoolEntryContainer lootEntry(JsonObject entry) {
        LootPoolEntryContainer read;
        String type = entry.get("type").getAsString();
        if ("minecraft:alternatives".equals(type)) {
            AlternativesEntry alternatives = new AlternativesEntry();
            for (JsonElement child : entry.getAsJsonArray("children")) {
                LootPoolEntryContainer c = lootEntry(child.getAsJsonObject());
                if (c != null) alternatives.children.add(c);
            }
            read = alternatives;
        } else if ("minecraft:item".equals(type)) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
            if (item == null) return null;
            int[] count = setCount(entry);
            read = new LootItem(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1,
                    entry.has("quality") ? entry.get("quality").getAsInt() : 0, count[0], count[1]);
        } else {
            return null;
        }
        if (entry.has("conditions")) entry.getAsJsonArray("conditions").forEach(c -> read.conditions.add(LootItemCondition.read(c)));
        return read;
    }

    /**
     * Crafts from a grid as the game's result slot does: the first crafting recipe that matches makes
     * the result, which is told it was crafted (onCraftedBy, then the crafted event); each slot loses one
     * item and takes what the recipe leaves there, else the player does. Empty where nothing matches, or
     * where the recipe that matches makes nothing: then the result slot is empty and nothing is used.
     */
    public ItemStack craft(Player player, CraftingContainer grid) {
        Level level = player.m_183503_();
        for (Recipe<?> recipe : recipes.values()) {
            if (recipe.m_6671_() != RecipeType.f_44107_ || !recipe.m_5818_(grid, level)) continue;
            ItemStack result = recipe.m_5874_(grid);
            if (result.m_41619_()) return result;
            result.m_41720_().m_7836_(result, level, player);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
            NonNullList<ItemStack> left = recipe.m_7457_(grid);
            for (int i = 0; i < grid.m_6643_(); i++) {
                ItemStack in = grid.m_8020_(i);
                if (!in.m_41619_()) in.m_41774_(1);
                ItemStack rest = left.get(i);
                if (rest.m_41619_()) continue;
                if (in.m_41619_()) grid.m_6836_(i, rest);
                else if (ItemStack.m_41746_(in, rest) && Objects.equals(in.m_41783_(), rest.m_41783_())) in.m_41769_(rest.m_41613_());
                else if (!player.m_150109_().m_36054_(rest)) player.m_36176_(rest, false);
            }
            return result;
        }
        return ItemStack.f_41583_;
    }

    /** The count an entry's minecraft:set_count gives, as min and max (a number, or a min and a max); 1 where none. */
    private static int[] setCount(JsonObject entry) {
        for (JsonElement f : entry.has("functions") ? entry.getAsJsonArray("functions") : new com.google.gson.JsonArray()) {
            JsonObject function = f.getAsJsonObject();
            if (!"minecraft:set_count".equals(function.get("function").getAsString())) continue;
            JsonElement count = function.get("count");
            if (count.isJsonPrimitive()) return new int[] { count.getAsInt(), count.getAsInt() };
            return new int[] { count.getAsJsonObject().get("min").getAsInt(), count.getAsJsonObject().get("max").getAsInt() };
        }
        return new int[] { 1, 1 };
    }

    /**
     * A player breaks a block with a tool, as the game does: the block's loot table (a block with
     * none drops nothing of its own) is rolled with what a harvest knows, the global loot modifiers
     * change the drops, and the block is gone. The drops are handed back.
     */
    public List<ItemStack> harvest(ServerLevel level, BlockPos pos, @Nullable Player player, ItemStack tool) {
        BlockState state = level.m_8055_(pos);
        ResourceLocation id = state.m_60734_().getRegistryName();
        ResourceLocation tableId = new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
        LootTable table = lootTables.get(tableId);
        if (table == null) {
            table = new LootTable();
            table.setLootTableId(tableId);
        }
        LootContext context = new LootContext.Builder(level)
                .m_78972_(LootContextParams.f_81461_, state)
                .m_78972_(LootContextParams.f_81460_, new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5))
                .m_78972_(LootContextParams.f_81463_, tool)
                .m_78984_(LootContextParams.f_81455_, player)
                .m_78963_(player == null ? 0f : player.m_36336_()).create();
        List<ItemStack> drops = level.m_46469_().m_46207_(GameRules.f_46136_) ? table.m_79129_(context) : new ArrayList<>();
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        return drops;
    }

    /**
     * Something kills a mob, as the game does: it is hurt past its health by the source (a blow
     * the listeners may stop), dies, and its drops (its loot table's, and what the listeners of
     * LivingDropsEvent add) fall into its level. The stacks that fell are handed back.
     */
    public static List<ItemStack> kill(LivingEntity victim, DamageSource source) {
        Level level = victim.m_183503_();
        int before = level.entities.size();
        victim.m_6469_(source, victim.m_21223_() + 1000f);
        List<ItemStack> fell = new ArrayList<>();
        for (Entity e : level.entities.subList(before, level.entities.size())) {
            if (e instanceof ItemEntity item) fell.add(item.m_32055_());
        }
        return fell;
    }

    /** The tooltip of a stack, as a player's screen asks for it. */
    public List<String> tooltip(ItemStack stack) { return tooltip(stack, false); }

    /** The tooltip, advanced (F3+H) where asked: the item's hover text, then what the listeners add. */
    public List<String> tooltip(ItemStack stack, boolean advanced) {
        List<Component> lines = new ArrayList<>();
        Player player = dist.isClient() ? Minecraft.m_91087_().f_91074_ : null;
        stack.m_41720_().m_7373_(stack, player == null ? null : player.m_183503_(), lines, advanced ? TooltipFlag.Default.ADVANCED : TooltipFlag.Default.NORMAL);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        return lines.stream().map(Component::getString).toList();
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
        List<ResourceLocation> items = modKeys(ForgeRegistries.ITEMS);
        out.append("items: ").append(items.size()).append('\n');
        items.forEach(id -> out.append("  ").append(id).append('\n'));
        List<ResourceLocation> blocks = modKeys(ForgeRegistries.BLOCKS);
        out.append("blocks: ").append(blocks.size()).append('\n');
        blocks.forEach(id -> out.append("  ").append(id).append('\n'));
        List<ResourceLocation> effects = modKeys(ForgeRegistries.MOB_EFFECTS);
        out.append("effects: ").append(effects.size()).append('\n');
        effects.forEach(id -> out.append("  ").append(id).append('\n'));
        List<ResourceLocation> potions = modKeys(ForgeRegistries.POTIONS);
        out.append("potions: ").append(potions.size()).append('\n');
        potions.forEach(id -> out.append("  ").append(id).append(": ").append(ForgeRegistries.POTIONS.getValue(id).m_43488_()).append('\n'));
        out.append("recipe serializers: ").append(modKeys(ForgeRegistries.RECIPE_SERIALIZERS).size()).append('\n');
        out.append("recipe conditions: ").append(String.join(", ", CraftingHelper.conditionIds(modId))).append('\n');
        out.append("recipes loaded: ").append(recipes.size()).append(", left out by conditions: ").append(recipesSkipped.size())
                .append(", unreadable: ").append(recipeErrors.size()).append('\n');
        recipeErrors.forEach((id, why) -> out.append("  ").append(id).append(": ").append(why).append('\n'));
        out.append("loot tables loaded: ").append(lootTables.size()).append('\n');
        out.append("loot modifiers: ").append(String.join(", ", ForgeHooks.getLootModifierManager().getAllLootMods().keySet().stream().map(String::valueOf).toList()))
                .append(", unreadable: ").append(lootModifierErrors.size()).append('\n');
        lootModifierErrors.forEach((id, why) -> out.append("  ").append(id).append(": ").append(why).append('\n'));
        int listings = villagerTrades.values().stream().mapToInt(m -> m.values().stream().mapToInt(List::size).sum()).sum();
        out.append("trades: ").append(listings).append(" villager listings, ").append(wandererGenericTrades.size() + wandererRareTrades.size())
                .append(" wandering trader listings\n");
        if (dist.isClient()) {
            out.append("JEI info pages: ").append(jeiInfoPages.size()).append('\n');
            jeiInfoPages.forEach(p -> out.append("  ").append(p.text().isEmpty() ? "" : p.text().get(0).getString().lines().findFirst().orElse(""))
                    .append(" (").append(p.ingredients().size()).append(" ingredients)\n"));
        }
        return out.toString();
    }

    /** The ids the mod registered in a registry. */
    private List<ResourceLocation> modKeys(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).collect(Collectors.toList());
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
