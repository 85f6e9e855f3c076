/*
 * Drives the mod's config screen, built through the Mod Menu entrypoint on each open, as the host
 * does: edits by entry key, then save or cancel. Checks that save applies values to INSTANCE and
 * the file, cancel discards them, resets restore fresh defaults and every text has an English
 * translation.
 */
package com.ixvano.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;

import java.nio.file.Files;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IxvaNoConfigScreenTest {
    private final Screen parent = new Screen(Component.translatable("Mods"));
    private final IxvaNoConfig config = IxvaNoConfig.INSTANCE;

    @BeforeEach
    void start() throws Exception {
        Host.start();
    }

    private ConfigScreen open() throws Exception {
        return (ConfigScreen) Launcher.openModMenuScreen(parent);
    }

    @Test
    void saveAppliesEditsCancelDropsThemAndBadValuesAreRefused() throws Exception {
        ConfigScreen screen = open();
        // Refused text throws and leaves the entry's value as it was.
        assertThrows(IllegalArgumentException.class, () -> screen.set("ixvano.config.scale", "5"));
        assertThrows(IllegalArgumentException.class, () -> screen.set("ixvano.config.offsetX", "abc"));
        screen.set("ixvano.config.offsetX", "-12");
        // Eight hex digits fit only the alpha colour form; FF00FF00 parses as 4278255360 and
        // narrows to the int 0xFF00FF00.
        screen.set("ixvano.config.northColor", "#FF00FF00");
        assertSame(parent, screen.save());
        assertEquals(-12, config.offsetX);
        assertEquals(0xFF00FF00, config.northColor);
        String saved = Files.readString(Host.FILE);
        assertTrue(saved.contains("\"offsetX\": -12"));

        ConfigScreen cancelled = open();
        cancelled.set("ixvano.config.offsetX", "30");
        // cancel runs no save consumer, so INSTANCE and the file keep what the first save wrote.
        assertSame(parent, cancelled.cancel());
        assertEquals(-12, config.offsetX);
        assertEquals(saved, Files.readString(Host.FILE));
    }

    @Test
    void resettingEveryEntryGivesAFreshConfig() throws Exception {
        // Moved off their defaults first, so the reset is seen to bring them back.
        config.offsetX = 50;
        config.westColor = 0;
        ConfigScreen screen = open();
        for (ConfigCategory category : screen.getCategories()) {
            category.getEntries().forEach(entry -> screen.reset(entry.getKey()));
        }
        screen.save();
        // The JSON can only match if each entry's default equals a fresh config's value for its
        // field.
        assertEquals(Host.json(new IxvaNoConfig()), Host.json(config));
    }

    @Test
    void everyTextIsInEnglish() throws Exception {
        ConfigScreen screen = open();
        assertEquals("IxvaNo Settings", screen.getTitle().getString());
        assertEquals(5, screen.getCategories().size());
        for (ConfigCategory category : screen.getCategories()) {
            // A name equal to its translation key counts as untranslated.
            assertNotEquals(category.getName().key(), category.getName().getString());
            for (ConfigEntry<?> entry : category.getEntries()) {
                assertNotEquals(entry.getKey(), entry.getLabel().getString());
            }
        }
    }
}
