// The host's part, not the game or Fabric Loader: it starts the mod as the loader would, then plays the
// player from commands on standard input, one a line (see the README).
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public final class Launcher {
    private static JsonObject entrypoints;
    private static ConfigScreen screen;

    /** Reads fabric.mod.json, loads the mod's English texts and runs its client entrypoints. */
    public static void boot() throws IOException, ReflectiveOperationException {
        JsonObject mod = read("fabric.mod.json");
        entrypoints = mod.getAsJsonObject("entrypoints");
        // Only this mod's en_us file is read, whatever the language; the game merges the chosen
        // language from all loaded mods and packs.
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(text -> Component.LANGUAGE.put(text.getKey(), text.getValue().getAsString()));
        // Only the client entrypoints run here; Fabric Loader runs a mod's main entrypoints before
        // its client ones.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    /** Opens the screen from the modmenu entrypoint's factory, as Mod Menu does from its list. */
    public static Screen openModMenuScreen(Screen parent) throws ReflectiveOperationException {
        ModMenuApi api = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
        return api.getModConfigScreenFactory().create(parent);
    }

    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                try {
                    run(line.trim().split("\\s+"));
                } catch (IllegalArgumentException | IllegalStateException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }

    private static void run(String[] words) throws ReflectiveOperationException {
        Minecraft client = Minecraft.getInstance();
        switch (words[0]) {
            case "world" -> {
                words(words, 6);
                client.player = new LocalPlayer(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Float.parseFloat(words[4]));
                client.level = new ClientLevel(Long.parseLong(words[5]));
            }
            case "frame" -> {
                words(words, 1);
                HudElementRegistry.drawFrame().forEach((id, drawn) -> {
                    System.out.println("layer " + id);
                    drawn.forEach(System.out::println);
                });
            }
            case "bind" -> {
                words(words, 3);
                KeyMapping mapping = KeyMappingHelper.CONTROLS.stream().filter(m -> m.getName().equals(words[1]))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no key mapping " + words[1]));
                mapping.setKey(Integer.parseInt(words[2]));
                System.out.println("bound " + Component.translatable(mapping.getName()).getString() + " in "
                        + Component.translatable(mapping.getCategory().label()).getString() + " to " + words[2]);
            }
            case "press" -> {
                if (words.length < 2) {
                    throw new IllegalArgumentException("press takes one key code or more");
                }
                // Parsed whole first, so a refused line queues no press.
                int[] keys = Arrays.stream(words, 1, words.length).mapToInt(Integer::parseInt).toArray();
                for (int key : keys) {
                    KeyMapping.click(key);
                }
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            }
            case "menu" -> {
                words(words, 1);
                screen = (ConfigScreen) openModMenuScreen(new Screen(Component.translatable("Mods")));
                System.out.println(screen.getTitle().getString());
                for (ConfigCategory category : screen.getCategories()) {
                    System.out.println("  " + category.getName().getString());
                    for (ConfigEntry<?> entry : category.getEntries()) {
                        System.out.println("    " + entry.getKey() + " \"" + entry.getLabel().getString() + "\" "
                                + entry.getValueText());
                    }
                }
            }
            case "set" -> {
                words(words, 3);
                openScreen().set(words[1], words[2]);
            }
            case "reset" -> {
                words(words, 2);
                openScreen().reset(words[1]);
            }
            case "save", "cancel" -> {
                words(words, 1);
                Screen back = words[0].equals("save") ? openScreen().save() : openScreen().cancel();
                screen = null;
                System.out.println("back to " + back.getTitle().getString());
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private static void words(String[] words, int count) {
        if (words.length != count) {
            throw new IllegalArgumentException(words[0] + ": expected " + count + " word(s), got " + words.length);
        }
    }

    private static ConfigScreen openScreen() {
        if (screen == null) {
            throw new IllegalStateException("no screen is open; use menu first");
        }
        return screen;
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
