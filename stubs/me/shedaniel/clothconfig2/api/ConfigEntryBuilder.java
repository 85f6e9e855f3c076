// Stand-in for Cloth Config's ConfigEntryBuilder, not Cloth Config.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(Component label, boolean value) {
        return new ConfigEntry<>(label, value, ConfigEntry.TOGGLE);
    }

    public ConfigEntry<Integer> startColorField(Component label, int value) {
        return new ConfigEntry<>(label, value, ConfigEntry.RGB);
    }

    public ConfigEntry<Float> startFloatField(Component label, float value) {
        return new ConfigEntry<>(label, value, ConfigEntry.DECIMAL);
    }

    public ConfigEntry<Integer> startIntField(Component label, int value) {
        return new ConfigEntry<>(label, value, ConfigEntry.WHOLE);
    }

    /**
     * A plain bounded whole-number field here, where Cloth Config builds a slider.
     */
    public ConfigEntry<Integer> startIntSlider(Component label, int value, int min, int max) {
        return startIntField(label, value).setMin(min).setMax(max);
    }
}
