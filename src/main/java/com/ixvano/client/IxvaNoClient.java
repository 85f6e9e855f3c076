/*
 * Client entry point. It attaches HudRenderer.render to the HUD just before the vanilla chat
 * element and registers a toggle key under the mod's own category. At the end of every client
 * tick, it flips the shared config's enabled flag once per queued press and saves the config file.
 */
package com.ixvano.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class IxvaNoClient implements ClientModInitializer {
    public static final String MOD_ID = "ixvano";

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(MOD_ID, "general"));

    private static KeyMapping toggleKey;

    @Override
    public void onInitializeClient() {
        // Force config load on the client.
        IxvaNoConfig.INSTANCE.hashCode();

        // Place our element immediately before the vanilla chat element.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                id("coords_compass_hud"),
                HudRenderer::render);

        // GLFW_KEY_UNKNOWN leaves the key unbound until the player assigns one in the controls
        // screen.
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.ixvano.toggle",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_UNKNOWN,
                CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drained in a loop so each press queued within one tick toggles once. Two presses
            // leave the flag as it was, but each still saves.
            while (toggleKey.consumeClick()) {
                IxvaNoConfig.INSTANCE.enabled = !IxvaNoConfig.INSTANCE.enabled;
                IxvaNoConfig.INSTANCE.save();
            }
        });
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
