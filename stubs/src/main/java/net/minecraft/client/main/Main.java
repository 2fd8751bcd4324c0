// Stand-in for the game client with its integrated server, and for the player at the keyboard: loads the mod as Forge
// does, then takes one command a line from standard input and prints what the player would see.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.Window;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    public static final int SKY = 0xFF78A7FF;
    public static final int GROUND = 0xFF5B8731;
    static final String USAGE = "Commands: give <id> [count] | select <0-8> | swap | use [off] | inv | tooltip | time <t>"
            + " | weather clear|rain | biome <id> | tp <x> <y> <z> | summon <id> <x> <y> <z> | frame [file.png]"
            + " | click <x> <y> | esc";
    /** Forge posts RenderGuiOverlayEvent.Post after each overlay of the HUD; vanilla's HUD has this many. */
    static final int HUD_OVERLAYS = 24;
    private static boolean modsLoaded;

    public final Minecraft mc = Minecraft.m_91087_();
    public final ServerLevel serverLevel = new ServerLevel();
    public final Player player;
    public final ServerPlayer serverPlayer;

    /**
     * Loads the mod once, then starts a new flat world with player Dev at (0, 64, 0) and renders one frame. The client
     * and the server player each have an inventory; the server's is the one that counts, and is sent to the client.
     */
    public Main() throws Exception {
        loadMods();
        player = new Player(new Level(true), new Inventory(), "Dev");
        serverPlayer = new ServerPlayer(serverLevel, new Inventory(), "Dev");
        serverLevel.entities.add(serverPlayer);
        tp(0, 64, 0);
        mc.f_91074_ = player;
        mc.serverPlayer = serverPlayer;
        mc.f_91080_ = null;
        mc.log.clear();
        frame(null);
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                game.run(line);
            } catch (RuntimeException e) {
                game.mc.say(e + "\n" + USAGE);
            }
        }
    }

    /** As Forge does: the mod id from mods.toml, its @Mod class built, its subscribers registered, then the events. */
    private static synchronized void loadMods() throws Exception {
        if (modsLoaded) return;
        modsLoaded = true;
        URI toml = Main.class.getResource("/META-INF/mods.toml").toURI();
        if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
        // Only the first [[mods]] entry is read here; Forge loads every entry a mods.toml lists.
        Matcher id = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(toml)));
        id.find();
        String modId = id.group(1);
        Component.loadLanguage(modId);

        Path root = Path.of(toml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, Main.class.getClassLoader()));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) c.getDeclaredConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        modBus.post(new RegisterEvent());
        // Both setup events run here in order on the calling thread; Forge dispatches them to mods
        // in parallel off the main thread, which is why they offer enqueueWork.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    public void run(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "give" -> give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "select" -> player.m_150109_().f_35977_ = serverPlayer.m_150109_().f_35977_ = Integer.parseInt(words[1]);
            case "swap" -> swap();
            case "use" -> use(words.length > 1 && words[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
            case "inv" -> inv();
            case "tooltip" -> tooltip();
            case "time" -> serverLevel.dayTime = Long.parseLong(words[1]);
            case "weather" -> serverLevel.raining = words[1].equals("rain");
            case "biome" -> serverLevel.biome = new ResourceLocation(words[1]);
            case "tp" -> tp(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "summon" -> summon(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "frame" -> frame(words.length > 1 ? words[1] : null);
            case "click" -> click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "esc" -> esc();
            default -> mc.say(USAGE);
        }
    }

    public void give(String id, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            mc.say("Unknown item " + id);
            return;
        }
        ItemStack stack = new ItemStack(item, count);
        String shown = stack.toString();
        // A stack that does not fit is only reported here; the game's /give drops the rest at the
        // player.
        mc.say((serverPlayer.m_150109_().m_36054_(stack) ? "Gave " : "Inventory full, not given: ") + shown);
        sync();
    }

    public void swap() {
        Inventory inventory = serverPlayer.m_150109_();
        ItemStack main = serverPlayer.m_21120_(InteractionHand.MAIN_HAND);
        inventory.f_35974_.set(inventory.f_35977_, serverPlayer.m_21206_());
        inventory.f_35976_.set(0, main);
        sync();
    }

    /** The game's inventory sync: the client's item and offhand slots are set to copies of the server's. */
    private void sync() {
        Inventory server = serverPlayer.m_150109_(), client = player.m_150109_();
        for (int i = 0; i < 36; i++) client.f_35974_.set(i, server.f_35974_.get(i).m_41777_());
        client.f_35976_.set(0, server.f_35976_.get(0).m_41777_());
    }

    /** Right-click: on the client the RightClickItem event, then, unless canceled, the item's use; then the server. */
    public void use(InteractionHand hand) {
        for (Player side : List.of(player, serverPlayer)) {
            if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(side, hand))) {
                // The held stack is used with no cooldown check and the returned result is
                // dropped; the game skips items on cooldown and puts a returned stack that differs
                // from the held one into the hand.
                side.m_21120_(hand).m_41720_().m_7203_(side.level, side, hand);
            }
        }
        sync();
    }

    public void inv() {
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) {
                mc.say((i == 40 ? "offhand" : "slot " + i) + (i == inventory.f_35977_ ? " (held)" : "") + ": " + stack);
            }
        }
    }

    public void tooltip() {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        Item item = stack.m_41720_();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        String name = Component.m_237115_("item." + id.namespace() + "." + id.m_135815_()).getString();
        mc.say("[tooltip] " + name + (item.m_5812_(stack) ? " (foil)" : ""));
        List<Component> lines = new ArrayList<>();
        item.m_7373_(stack, player.level, lines, TooltipFlag.NORMAL);
        lines.forEach(line -> mc.say("[tooltip]   " + line.getString()));
    }

    public void tp(double x, double y, double z) {
        player.m_6034_(x, y, z);
        serverPlayer.m_6034_(x, y, z);
    }

    public void summon(String id, double x, double y, double z) {
        EntityType<?> type = EntityType.BY_ID.get(new ResourceLocation(id).toString());
        if (type == null) {
            mc.say("Unknown entity " + id);
            return;
        }
        Entity entity = type.create();
        entity.m_6034_(x, y, z);
        serverLevel.entities.add(entity);
        mc.say(String.format("Summoned %s at (%.0f, %.0f, %.0f)", new ResourceLocation(id), x, y, z));
    }

    /**
     * One client tick, then one frame: the world (sky over ground), the HUD's overlay events and the HUD event, the open
     * screen; prints its text.
     */
    public void frame(String file) throws IOException {
        // There is exactly one client tick per frame here; the game ticks 20 times a second apart
        // from the frame rate, so a frame may follow no tick or several.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        GuiGraphics graphics = new GuiGraphics(mc.m_91385_().frame, Window.SCALE);
        int width = mc.m_91268_().m_85445_(), height = mc.m_91268_().m_85446_();
        graphics.m_280509_(0, 0, width, height / 2, SKY);
        graphics.m_280509_(0, height / 2, width, height, GROUND);
        // These posts carry only the graphics, where Forge's event names the overlay just drawn,
        // so a handler here cannot pick out one overlay and sees all 24 posts alike.
        for (int i = 0; i < HUD_OVERLAYS; i++) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        graphics.texts.forEach(text -> mc.say("[text] " + text));
        if (file != null) {
            Files.write(Path.of(file), mc.m_91385_().frame.m_85121_());
            mc.say("[frame] wrote " + file + " (" + mc.m_91268_().m_85441_() + "x" + mc.m_91268_().m_85442_() + ")");
        }
    }

    public void click(double x, double y) {
        if (mc.f_91080_ == null) mc.say("No screen is open");
        else if (!mc.f_91080_.m_6375_(x, y, 0)) mc.say("[click] nothing there");
    }

    public void esc() {
        if (mc.f_91080_ != null) mc.f_91080_.m_7379_();
    }
}
