package com.ixvano.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * File-based, dependency-free configuration loaded and saved from config/ixvano.json.
 * Settings can be edited by hand in the JSON file or via the in-game config screen.
 */
public class IxvaNoConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("ixvano.json");

    /**
     * Built during class initialisation, so it must stay below GSON and CONFIG_PATH. Static fields
     * initialise in order, and load() would otherwise run while they are still null.
     */
    public static final IxvaNoConfig INSTANCE = load();

    public boolean enabled = true;

    // Element visibility.
    public boolean showRibbon = true;
    public boolean showText = true;

    // Position and sizing, in GUI (scaled) pixels; `scale` scales the whole HUD.
    public int offsetX = 0;
    public int offsetY = 6;
    /** Ribbon width in GUI pixels, centred on the anchor. */
    public int ribbonWidth = 220;
    public int degreesVisible = 180;
    public int highlightToleranceDegrees = 6;
    public float scale = 1.0f;

    // Drop shadow for both ribbon and text elements.
    public boolean textShadow = true;
    /**
     * Colours are packed ARGB ints, with alpha in the top byte.
     */
    public int shadowColor = 0x60000000;
    public int shadowOffsetX = 1;
    public int shadowOffsetY = 1;

    // Optional filled background rectangle behind the HUD.
    public boolean ribbonBackground = false;
    public int ribbonBackgroundColor = 0x80000000;

    // Ribbon separator lines, drawn left and right of the centre cursor triangle.
    public boolean showSeparatorLines = true;
    public int separatorLineColor = 0xFFAAAAAA;

    // Ribbon text colours.
    public int ribbonLabelColor = 0xFFFFFFFF;
    public int ribbonDimColor = 0xFF707070;

    // Default text colours.
    public int textLabelColor = 0xFF55FF55;
    public int textValueColor = 0xFFFFFFFF;

    // Per-cardinal ribbon colours (Minecraft's original TextColor palette by default).
    public int northColor = 0xFFFF5555; // red
    public int southColor = 0xFF5555FF; // blue
    public int eastColor = 0xFF55FF55;  // green
    public int westColor = 0xFFFFAA00;  // gold

    public boolean use24HourFormat = true;

    /**
     * A missing or empty file, an I/O error or malformed JSON all yield defaults, and nothing is
     * written here. Keys absent from the file keep their field initialisers. Values are not
     * range-checked, so the config screen's limits do not apply to hand edits.
     */
    public static IxvaNoConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
                IxvaNoConfig loaded = GSON.fromJson(reader, IxvaNoConfig.class);
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("[ixvano] Failed to read ixvano.json, using defaults: " + e);
            }
        }
        return new IxvaNoConfig();
    }

    /**
     * Overwrites the whole file with every field. Failures are logged, not thrown, so the
     * in-memory settings still apply for this session.
     */
    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            System.err.println("[ixvano] Failed to save ixvano.json: " + e);
        }
    }
}
