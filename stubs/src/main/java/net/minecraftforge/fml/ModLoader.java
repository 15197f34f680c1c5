// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.ClientHooksStandIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Loads the mod as the host does: mods.toml, the @Mod class, its subscribers, then the loading events in order. */
public class ModLoader {
	private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
	private static String modId;
	private static Object modInstance;
	private static Path modRoot;

	public static synchronized Object load() {
		if (modInstance != null)
			return modInstance;
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/mods.toml on the class path");
			Config mods;
			try (InputStream in = toml.openStream()) {
				mods = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
			List<Config> entries = mods.get("mods");
			// Only the first [[mods]] entry is read, while Forge loads every mod the file lists.
			modId = entries.get(0).get("modId");
			modRoot = Path.of(toml.toURI()).getParent().getParent();
			List<Class<?>> annotated = scan(modRoot);
			Class<?> modClass = annotated.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
			ModList.get().add(modId);
			ModLoadingContext.get().activeModId = modId;
			modInstance = modClass.getDeclaredConstructor().newInstance();
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			for (Class<?> subscriber : annotated) {
				Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				if (info == null || !(info.modid().isEmpty() || info.modid().equals(modId)) || !Arrays.asList(info.value()).contains(FMLEnvironment.dist))
					continue;
				(info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
			}
			bootstrap();
			Registries.REGISTER_ORDER.forEach(key -> modBus.post(new RegisterEvent(key)));
			// Forge loads SERVER configs per world from its serverconfig folder when a server
			// starts, but here every registered config is read now, SERVER ones included.
			for (ModConfig config : ModLoadingContext.get().configs) {
				config.load();
				modBus.post(new ModConfigEvent.Loading(config));
			}
			FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
			// Forge posts this setup event to mods in parallel on worker threads, but here it runs
			// on the calling thread.
			modBus.post(setup);
			setup.runEnqueuedWork();
			modBus.post(new EntityAttributeCreationEvent());
			buildCreativeTabs(modBus);
			if (FMLEnvironment.dist.isClient())
				ClientHooksStandIn.postClientRegistration();
			return modInstance;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The game's own registry entries exist before any mod loads, as at the game's bootstrap. */
	private static void bootstrap() throws ClassNotFoundException {
		for (Class<?> vanilla : List.of(SoundEvents.class, Blocks.class, Items.class, EntityType.class, CreativeModeTabs.class))
			Class.forName(vanilla.getName(), true, ModLoader.class.getClassLoader());
	}

	/** Each tab lists its own items, then every mod may add to it through the event. */
	private static void buildCreativeTabs(IEventBus modBus) {
		// The game fills tabs when creative contents are needed and rebuilds them when feature
		// flags or operator rights change, but here each tab is built once, at load.
		ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
		CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false);
		for (ResourceLocation id : tabs.getKeys()) {
			CreativeModeTab tab = tabs.getValue(id);
			tab.m_269498_(parameters);
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(Registries.f_279569_, id)));
		}
	}

	/** What the host's file watcher does when a config file changes: read it again and tell the mod. */
	public static void reloadConfigs() {
		// Forge reloads only the config whose file changed, but here every config is read again
		// and announced.
		for (ModConfig config : ModLoadingContext.get().configs) {
			config.load();
			FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(config));
		}
	}

	/** The folder of the loaded mod's files: its classes and its resources. */
	public static Path modRoot() {
		return modRoot;
	}

	public static List<ModConfig> configs() {
		return List.copyOf(ModLoadingContext.get().configs);
	}

	public static void postModBus(Event event) {
		FMLJavaModLoadingContext.get().getModEventBus().post(event);
	}

	/** The classes of the mod's jar that carry @Mod or @Mod.EventBusSubscriber, read from the class files without loading the rest. */
	private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
		List<Class<?>> found = new ArrayList<>();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : files) {
			String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
			if (!bytes.contains(SUBSCRIBER) && !bytes.contains(MOD))
				continue;
			String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
			found.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
		}
		return found;
	}
}
