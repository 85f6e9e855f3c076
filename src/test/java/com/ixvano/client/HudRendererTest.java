/*
 * Checks what the mod's HUD layer draws for a set player position, facing and world time;
 * Host.frame gives the layer's lines, such as text x y colour "label" or fill x1 y1 x2 y2 colour.
 * Host.start resets INSTANCE before each test, so config edits made here stay within one test.
 */
package com.ixvano.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudRendererTest {
    private final IxvaNoConfig config = IxvaNoConfig.INSTANCE;

    @BeforeEach
    void start() throws Exception {
        Host.start();
    }

    @Test
    void facingNorthDrawsTheRibbonAndTheTextLine() {
        // Yaw 180 faces north; x -0.5 and z 10.7 must read -1 and 10, so coordinates are floored.
        Host.world(-0.5, 64, 10.7, 180, 18000);
        List<String> drawn = Host.frame();
        assertTrue(drawn.contains("text 210 6 FFFF5555 \"N\""), drawn::toString);
        assertTrue(drawn.stream().noneMatch(line -> line.endsWith("\"S\"")));
        assertTrue(drawn.contains("fill 210 19 217 20 FFFF5555"));
        for (String text : List.of("\"XYZ: \"", "\"-1 64 10\"", "\"00:00\"")) {
            assertTrue(drawn.stream().anyMatch(line -> line.endsWith(text)), text);
        }
        // drawFrame returns layers in drawing order, so this checks that the mod's layer is
        // attached right before vanilla chat.
        assertEquals(List.of(IxvaNoClient.id("coords_compass_hud"), VanillaHudElements.CHAT),
                List.copyOf(HudElementRegistry.drawFrame().keySet()));

        config.enabled = false;
        assertEquals(List.of(), Host.frame());
        config.enabled = true;
        Minecraft.getInstance().level = null;
        assertEquals(List.of(), Host.frame());
    }

    @Test
    void ribbonColours() {
        config.textShadow = false;
        // Yaw 174 colours N red but 173 leaves it white, so the change falls between those two
        // yaws.
        assertEquals("FFFF5555", labelColour(174, "N"));
        assertEquals("FFFFFFFF", labelColour(173, "N"));
        assertEquals("FFFFFFFF", labelColour(225, "NE"));
        assertEquals("FF707070", labelColour(105, "N"));
        assertEquals("FFFFFFFF", labelColour(106, "N"));

        Host.world(0, 64, 0, 22.5f, 0);
        assertTrue(Host.frame().contains("fill 213 16 214 17 FF5555FF"));
    }

    @Test
    void timeOfDay() {
        // Day time 0 is 06:00 and 1000 ticks make an hour, so -1500 is 04:30, a negative time
        // wrapping back into the day.
        String[][] cases = {{"0", "06:00", "6:00am"}, {"6000", "12:00", "12:00pm"},
                {"18000", "00:00", "12:00am"}, {"-1500", "04:30", "4:30am"}};
        for (String[] time : cases) {
            Host.world(0, 64, 0, 0, Long.parseLong(time[0]));
            config.use24HourFormat = true;
            assertEquals(time[1], lastText());
            config.use24HourFormat = false;
            assertEquals(time[2], lastText());
        }
    }

    private static String labelColour(float yaw, String label) {
        Host.world(0, 64, 0, yaw, 0);
        String line = Host.frame().stream().filter(l -> l.endsWith(" \"" + label + "\"")).findFirst().orElseThrow();
        // Word 3 of a text line is its ARGB colour, as in text 210 6 FFFF5555 "N".
        return line.split(" ")[3];
    }

    private static String lastText() {
        List<String> drawn = Host.frame();
        String line = drawn.get(drawn.size() - 1);
        return line.substring(line.indexOf('"') + 1, line.length() - 1);
    }
}
