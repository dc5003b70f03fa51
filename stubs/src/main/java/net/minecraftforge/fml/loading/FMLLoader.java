// Stand-in for Forge's mod loader (FML): starts the game with the mods on the class path, or runs their data generators.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.fluids.spout.SpoutBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.saw.SawBlockEntity;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import mezz.jei.api.IModPlugin;
import mezz.jei.library.JeiRuntime;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import slimeknights.tconstruct.TConstruct;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public final class FMLLoader {
    public static final Map<String, EventBus> MOD_BUSES = new LinkedHashMap<>();
    private static final Pattern DATA = Pattern.compile("(data|assets)/([^/]+)/(tags/items|recipes|lang)/(.+)\\.json");
    private static boolean started;

    public static void main(String[] args) throws Exception {
        if (args.length > 1 && args[0].equals("data")) {
            start();
            DataGenerator generator = new DataGenerator(Path.of(args[1]));
            MOD_BUSES.values().forEach(bus -> bus.post(new GatherDataEvent(generator)));
            generator.run();
            return;
        }
        start();
        System.out.println("Registered items: " + BuiltInRegistries.f_257033_.entries().keySet().stream().filter(id -> MOD_BUSES.containsKey(id.m_135827_())).toList());
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> System.out.println("Creative tab " + id + " (" + tab.title().getString()
                + "), icon " + tab.icon().get() + ", " + tab.items().get().size() + " items"));
        System.out.println("Filter attribute types: " + CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.entries().keySet());
        JeiRuntime.INSTANCE.recipes.forEach((type, list) -> System.out.println("JEI category " + type.getUid() + ": " + list.size() + " recipes"));
        assembleDemo();
    }

    private static void assembleDemo() {
        DeployerBlockEntity deployer = new DeployerBlockEntity(Minecraft.m_91087_().f_91073_, new BlockPos(0, 64, 0));
        deployer.setDepotItem(new ItemStack(item("tassembly:pickaxe_template")));
        String[][] steps = {{"pick_head", "iron"}, {"tool_handle", "wood"}, {"tool_binding", "copper"}};
        for (String[] step : steps) {
            IToolPart part = (IToolPart) item("tconstruct:" + step[0]);
            deployer.getPlayer().setMainHandItem(part.withMaterial(new MaterialId("tconstruct", step[1])));
            System.out.println("Deployer applies " + deployer.getPlayer().m_21205_() + ": " + deployer.activate() + " -> " + deployer.getDepotItem());
        }
        ItemStack tool = deployer.getDepotItem();
        System.out.println("Assembled " + tool.m_41720_() + " with materials " + ToolStack.from(tool).getMaterials().list().stream().map(m -> m.getVariant().toString()).toList());
        SawBlockEntity saw = new SawBlockEntity(deployer.m_58904_(), new BlockPos(1, 64, 0));
        saw.inventory.setStackInSlot(0, new ItemStack(item("minecraft:iron_ingot"), 4));
        saw.setFilter(new ItemStack(item("tconstruct:pick_head")));
        for (int i = 0; i < 4; i++) System.out.println("Saw cuts an iron ingot with a pick head in its filter: " + saw.process());
        SpoutBlockEntity spout = new SpoutBlockEntity(deployer.m_58904_(), new BlockPos(2, 64, 0),
                new FluidStack(BuiltInRegistries.FLUID.getValue(new ResourceLocation("tconstruct:molten_iron")), 1000));
        ItemStack cast = new ItemStack(item("tconstruct:tool_binding_sand_cast"));
        System.out.println("Spout fills a tool binding sand cast: " + spout.fill(cast) + ", cast left: " + cast.m_41613_() + ", tank: " + spout.getTank());
    }

    private static Item item(String id) {
        return BuiltInRegistries.f_257033_.getValue(new ResourceLocation(id));
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        try {
            load();
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("The game could not start", e);
        }
    }

    private static void load() throws IOException, ReflectiveOperationException, URISyntaxException {
        RecipeManager recipes = new RecipeManager();
        Minecraft.m_91087_().f_91073_ = new ClientLevel(recipes, RandomSource.m_216335_(42));
        Items.register();
        AllBlocks.register();
        TConstruct.register(recipes);
        Map<String, List<String>> annotated = scanMods();
        // Mod classes are built here in the order the scan lists them, with no sorting by their
        // declared dependencies as Forge does.
        for (String name : annotated.getOrDefault("Lnet/minecraftforge/fml/common/Mod;", List.of())) {
            Class<?> modClass = Class.forName(name);
            EventBus bus = new EventBus();
            MOD_BUSES.put(modClass.getAnnotation(Mod.class).value(), bus);
            FMLJavaModLoadingContext.set(bus);
            modClass.getConstructor().newInstance();
        }
        for (String name : annotated.getOrDefault("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", List.of())) {
            Class<?> type = Class.forName(name);
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The dist is fixed to client here, whereas Forge registers the subscribers whose
            // sides include the dist the game actually runs as.
            if (!List.of(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUSES.get(sub.modid()) : MinecraftForge.EVENT_BUS).register(type);
        }
        // Forge fires RegisterEvent once for every registry; here it fires only for items,
        // creative mode tabs and Create's item attribute types, so DeferredRegister entries for
        // any other registry are never registered.
        for (Registry<?> registry : List.of(BuiltInRegistries.f_257033_, BuiltInRegistries.CREATIVE_MODE_TAB, CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE)) {
            MOD_BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        loadData(recipes);
        Map<ResourceLocation, IGeometryLoader<?>> loaders = new HashMap<>();
        MOD_BUSES.forEach((modid, bus) -> bus.post(new ModelEvent.RegisterGeometryLoaders(loaders, modid)));
        Minecraft.m_91087_().m_91291_().bakeModels(loaders);
        TConstruct.loaded = true;
        List<IModPlugin> plugins = new ArrayList<>();
        for (String name : annotated.getOrDefault("Lmezz/jei/api/JeiPlugin;", List.of())) {
            plugins.add((IModPlugin) Class.forName(name).getConstructor().newInstance());
        }
        JeiRuntime.INSTANCE.load(plugins);
        KubeJSPlugin.loadPlugins();
    }

    // Reads a recipe of a type the game knows into its recipes.
    public static void addRecipe(RecipeManager recipes, ResourceLocation id, JsonObject json) {
        // Only create:sequenced_assembly JSON is read here, and other types are dropped without
        // notice, whereas the game's recipe manager parses every type that has a registered
        // serializer.
        if (json.get("type").getAsString().equals("create:sequenced_assembly")) recipes.add(SequencedAssemblyRecipe.fromJson(id, json));
    }

    private static void loadData(RecipeManager recipes) throws IOException, URISyntaxException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (String root : List.of("data", "assets")) files.putAll(resources(root));
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            Matcher m = DATA.matcher(file.getKey());
            if (!m.matches()) continue;
            JsonObject json = JsonParser.parseString(new String(file.getValue(), StandardCharsets.UTF_8)).getAsJsonObject();
            ResourceLocation id = new ResourceLocation(m.group(2), m.group(4));
            switch (m.group(3)) {
                // Tag entries here must be plain strings under values, and replace is ignored; the
                // game's tag files also accept object entries with an id and a required flag.
                case "tags/items" -> TagKey.add(id, json.getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList());
                case "recipes" -> addRecipe(recipes, id, json);
                default -> {
                    // Only en_us text is loaded here, while the game loads the chosen language on
                    // top of an en_us fallback.
                    if (m.group(4).equals("en_us")) {
                        Map<String, String> lang = new HashMap<>();
                        json.entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                        Language.putAll(lang);
                    }
                }
            }
        }
    }

    // Every file under a folder of the class path's directories and jars.
    private static Map<String, byte[]> resources(String folder) throws IOException, URISyntaxException {
        Map<String, byte[]> out = new LinkedHashMap<>();
        for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources(folder))) out.putAll(files(url, folder + "/"));
        return out;
    }

    // The files under a folder's URL, a directory or a jar's folder, by their path from the root.
    private static Map<String, byte[]> files(URL url, String folder) throws IOException, URISyntaxException {
        Map<String, byte[]> out = new LinkedHashMap<>();
        if (url.getProtocol().equals("jar")) {
            JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (!entry.isDirectory() && entry.getName().startsWith(folder)) out.put(entry.getName(), jar.getInputStream(entry).readAllBytes());
            }
        } else {
            Path root = Path.of(url.toURI());
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path file : walk.filter(Files::isRegularFile).toList()) {
                    out.put(folder + root.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
                }
            }
        }
        return out;
    }

    // The classes of each mod (a root holding META-INF/mods.toml), by the annotations they carry.
    private static Map<String, List<String>> scanMods() throws IOException, URISyntaxException {
        Map<String, List<String>> annotated = new HashMap<>();
        for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            String base = url.toString().substring(0, url.toString().length() - "META-INF/mods.toml".length());
            Map<String, byte[]> classes = files(new URL(base), "");
            classes.keySet().removeIf(name -> !name.endsWith(".class"));
            for (byte[] bytes : classes.values()) {
                ClassReader reader = new ClassReader(bytes);
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        // Only class-level annotations are recorded here, whereas Forge's scan
                        // data also holds the annotations on fields and methods.
                        annotated.computeIfAbsent(descriptor, d -> new ArrayList<>()).add(reader.getClassName().replace('/', '.'));
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return annotated;
    }
}
