// Stand-in for Cloth Config's ConfigBuilder, not Cloth Config.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Keeps one category per key; build returns a ConfigScreen the host edits by key, where Cloth
 * Config's build returns a drawn Screen.
 */
public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /** The same key gives the same category. */
    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.key(), key -> new ConfigCategory(name));
    }

    public ConfigScreen build() {
        return new ConfigScreen(title, parent, savingRunnable, new ArrayList<>(categories.values()));
    }
}
