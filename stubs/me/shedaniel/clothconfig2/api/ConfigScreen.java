// Stand-in for Cloth Config's config screen, not Cloth Config: the host edits its entries by key.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private final Screen parent;
    private final Runnable savingRunnable;
    private final List<ConfigCategory> categories;

    ConfigScreen(Component title, Screen parent, Runnable savingRunnable, List<ConfigCategory> categories) {
        super(title);
        this.parent = parent;
        this.savingRunnable = savingRunnable;
        this.categories = categories;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    private ConfigEntry<?> entry(String key) {
        return categories.stream().flatMap(category -> category.getEntries().stream())
                .filter(entry -> entry.getKey().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entry " + key));
    }

    public void set(String key, String text) {
        entry(key).set(text);
    }

    public void reset(String key) {
        entry(key).reset();
    }

    /** Hands every value to its save consumer, runs the saving runnable and returns the parent. */
    public Screen save() {
        categories.forEach(category -> category.getEntries().forEach(ConfigEntry::save));
        savingRunnable.run();
        return parent;
    }

    public Screen cancel() {
        return parent;
    }
}
