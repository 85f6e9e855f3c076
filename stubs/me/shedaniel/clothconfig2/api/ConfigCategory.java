// Stand-in for Cloth Config's ConfigCategory, not Cloth Config.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Holds entries in adding order; addEntry returns nothing here, unlike Cloth Config, which returns
 * the category.
 */
public class ConfigCategory {
    private final Component name;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();

    ConfigCategory(Component name) {
        this.name = name;
    }

    public Component getName() {
        return name;
    }

    public List<ConfigEntry<?>> getEntries() {
        return entries;
    }

    public void addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
    }
}
