package com.ixvano.client;

import com.google.gson.Gson;

import host.Launcher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** Starts the mod once per test run, as the game does, and plays the game's part in the tests. */
final class Host {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("ixvano.json");
    private static boolean started;

    /** Before each test: no world, no config file, and INSTANCE back at a fresh config's values. */
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        if (!started) {
            Launcher.boot();
            started = true;
        }
        for (Field field : IxvaNoConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(IxvaNoConfig.INSTANCE, field.get(new IxvaNoConfig()));
            }
        }
        Minecraft.getInstance().player = null;
        Minecraft.getInstance().level = null;
    }

    static void world(double x, double y, double z, float yaw, long time) {
        Minecraft.getInstance().player = new LocalPlayer(x, y, z, yaw);
        Minecraft.getInstance().level = new ClientLevel(time);
    }

    /** What the mod's HUD layer draws in one frame. */
    static List<String> frame() {
        return HudElementRegistry.drawFrame().get(IxvaNoClient.id("coords_compass_hud"));
    }

    static String json(IxvaNoConfig config) {
        return new Gson().toJson(config);
    }
}
