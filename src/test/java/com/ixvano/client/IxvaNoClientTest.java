/*
 * Checks the mod's toggle key through the stub input: it sits in Controls under its English name
 * and category, fires nothing while unbound, and once bound each handled press flips enabled and
 * writes the config file.
 */
package com.ixvano.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class IxvaNoClientTest {
    @Test
    void toggleKeyIsUnboundUntilBoundThenFlipsEnabledAndSaves() throws Exception {
        Host.start();
        KeyMapping toggle = KeyMappingHelper.CONTROLS.stream()
                .filter(mapping -> mapping.getName().equals("key.ixvano.toggle")).findFirst().orElseThrow();
        assertEquals("Toggle HUD", Component.translatable(toggle.getName()).getString());
        assertEquals("IxvaNo", Component.translatable(toggle.getCategory().label()).getString());

        // Pressing every key code does nothing, since the mapping starts unbound and click skips
        // GLFW_KEY_UNKNOWN; enabled stays true and no file is written.
        for (int key = 0; key <= GLFW.GLFW_KEY_LAST; key++) {
            KeyMapping.click(key);
        }
        tick();
        assertTrue(IxvaNoConfig.INSTANCE.enabled);
        assertFalse(Files.exists(Host.FILE));

        toggle.setKey(GLFW.GLFW_KEY_H);
        try {
            KeyMapping.click(GLFW.GLFW_KEY_H);
            tick();
            assertFalse(IxvaNoConfig.INSTANCE.enabled);
            assertTrue(Files.readString(Host.FILE).contains("\"enabled\": false"));

            // Two clicks queued before one tick must both be handled: false to true and back to
            // false.
            KeyMapping.click(GLFW.GLFW_KEY_H);
            KeyMapping.click(GLFW.GLFW_KEY_H);
            tick();
            assertFalse(IxvaNoConfig.INSTANCE.enabled);
        } finally {
            // Mappings are static and Host boots the mod only once, so the binding is undone for
            // later tests.
            toggle.setKey(GLFW.GLFW_KEY_UNKNOWN);
        }
    }

    private static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
    }
}
