/*
 * Builds a Cloth Config screen over the single shared IxvaNoConfig instance, with entries grouped
 * into five categories. Each entry starts from the field's current value, and its save consumer
 * writes the edit back into that same instance. The saving runnable then writes the instance to
 * the JSON file, so the HUD shows changes on its next frame without reloading. Closing the screen
 * returns to the parent it was opened from.
 */
package com.ixvano.client;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builds the ConfigBuilder-backed config screen opened from Mod Menu. Values are
 * persisted when the user presses Save.
 */
public final class IxvaNoConfigScreen {
    private IxvaNoConfigScreen() {
    }

    public static Screen build(Screen parent) {
        // Entries read from and write into this shared instance directly, not a copy.
        IxvaNoConfig config = IxvaNoConfig.INSTANCE;

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("ixvano.config.title"));
        // Runs after the entries' save consumers have copied their values into the config,
        // persisting them to disk.
        builder.setSavingRunnable(config::save);

        ConfigEntryBuilder eb = builder.entryBuilder();

        // Titles are translation keys resolved through the game's language at display time. A
        // missing key shows as the raw key.
        ConfigCategory general = builder.getOrCreateCategory(Component.translatable("ixvano.config.category.general"));
        // Each setDefaultValue here duplicates a field initialiser in IxvaNoConfig. Keep both in
        // step, or the reset button and a fresh config file disagree.
        general.addEntry(eb.startBooleanToggle(Component.translatable("ixvano.config.enabled"), config.enabled).setDefaultValue(true).setSaveConsumer(v -> config.enabled = v).build());
        general.addEntry(eb.startBooleanToggle(Component.translatable("ixvano.config.showRibbon"), config.showRibbon).setDefaultValue(true).setSaveConsumer(v -> config.showRibbon = v).build());
        general.addEntry(eb.startBooleanToggle(Component.translatable("ixvano.config.showText"), config.showText).setDefaultValue(true).setSaveConsumer(v -> config.showText = v).build());
        // Switches formatTime between the 24-hour form and the 12-hour form with am/pm.
        general.addEntry(eb.startBooleanToggle(Component.translatable("ixvano.config.use24HourFormat"), config.use24HourFormat).setDefaultValue(true).setSaveConsumer(v -> config.use24HourFormat = v).build());
        general.addEntry(eb.startBooleanToggle(Component.translatable("ixvano.config.textShadow"), config.textShadow).setDefaultValue(true).setSaveConsumer(v -> config.textShadow = v).build());
        // When on, one rectangle covers the ribbon and the text line together.
        general.addEntry(eb.startBooleanToggle(Component.translatable("ixvano.config.ribbonBackground"), config.ribbonBackground).setDefaultValue(false).setSaveConsumer(v -> config.ribbonBackground = v).build());
        // Alpha mode edits the full ARGB value, so translucent defaults such as this one keep
        // their transparency.
        general.addEntry(eb.startColorField(Component.translatable("ixvano.config.ribbonBackgroundColor"), config.ribbonBackgroundColor).setAlphaMode(true).setDefaultValue(0x80000000).setSaveConsumer(v -> config.ribbonBackgroundColor = v).build());
        general.addEntry(eb.startBooleanToggle(Component.translatable("ixvano.config.showSeparatorLines"), config.showSeparatorLines).setDefaultValue(true).setSaveConsumer(v -> config.showSeparatorLines = v).build());

        ConfigCategory position = builder.getOrCreateCategory(Component.translatable("ixvano.config.category.position"));
        // Scale is limited to 0.5 to 3.0 here only; load applies no bounds, so a hand-edited JSON
        // value is used as it is.
        position.addEntry(eb.startFloatField(Component.translatable("ixvano.config.scale"), config.scale).setDefaultValue(1.0f).setMin(0.5f).setMax(3.0f).setSaveConsumer(v -> config.scale = v).build());
        // Free integer offsets in GUI pixels: offsetX from the screen centre, offsetY from the
        // top.
        position.addEntry(eb.startIntField(Component.translatable("ixvano.config.offsetX"), config.offsetX).setDefaultValue(0).setSaveConsumer(v -> config.offsetX = v).build());
        position.addEntry(eb.startIntField(Component.translatable("ixvano.config.offsetY"), config.offsetY).setDefaultValue(6).setSaveConsumer(v -> config.offsetY = v).build());
        // Shadow offsets move the shadows of label text, the cursor triangle and the separator
        // lines alike.
        position.addEntry(eb.startIntSlider(Component.translatable("ixvano.config.shadowOffsetX"), config.shadowOffsetX, -10, 10).setDefaultValue(1).setSaveConsumer(v -> config.shadowOffsetX = v).build());
        position.addEntry(eb.startIntSlider(Component.translatable("ixvano.config.shadowOffsetY"), config.shadowOffsetY, -10, 10).setDefaultValue(1).setSaveConsumer(v -> config.shadowOffsetY = v).build());

        ConfigCategory ribbon = builder.getOrCreateCategory(Component.translatable("ixvano.config.category.ribbon"));
        // The 80 to 400 range gives a halfWidth of 40 to 200 in renderRibbon.
        ribbon.addEntry(eb.startIntSlider(Component.translatable("ixvano.config.ribbonWidth"), config.ribbonWidth, 80, 400).setDefaultValue(220).setSaveConsumer(v -> config.ribbonWidth = v).build());
        // For values set here, the minimum of 60 keeps the pixelsPerDegree divisor nonzero. At
        // 360, the whole circle spans the ribbon.
        ribbon.addEntry(eb.startIntSlider(Component.translatable("ixvano.config.degreesVisible"), config.degreesVisible, 60, 360).setDefaultValue(180).setSaveConsumer(v -> config.degreesVisible = v).build());
        // Compass points are 45 degrees apart, so a tolerance of up to 22 highlights at most one
        // label. At 30 with yaw 22.5, S and SW are both highlighted.
        ribbon.addEntry(eb.startIntSlider(Component.translatable("ixvano.config.highlightTolerance"), config.highlightToleranceDegrees, 1, 30).setDefaultValue(6).setSaveConsumer(v -> config.highlightToleranceDegrees = v).build());

        ConfigCategory colors = builder.getOrCreateCategory(Component.translatable("ixvano.config.category.colors"));
        // This colour is used for unhighlighted labels, for highlighted intercardinals, and for
        // the cursor when an intercardinal is nearest.
        colors.addEntry(eb.startColorField(Component.translatable("ixvano.config.ribbonLabelColor"), config.ribbonLabelColor).setAlphaMode(true).setDefaultValue(0xFFFFFFFF).setSaveConsumer(v -> config.ribbonLabelColor = v).build());
        // Used for labels within 15 degrees of either edge of the visible arc.
        colors.addEntry(eb.startColorField(Component.translatable("ixvano.config.ribbonDimColor"), config.ribbonDimColor).setAlphaMode(true).setDefaultValue(0xFF707070).setSaveConsumer(v -> config.ribbonDimColor = v).build());
        // textLabelColor paints both the XYZ prefix and the time, while textValueColor paints only
        // the coordinate numbers.
        colors.addEntry(eb.startColorField(Component.translatable("ixvano.config.textLabelColor"), config.textLabelColor).setAlphaMode(true).setDefaultValue(0xFF55FF55).setSaveConsumer(v -> config.textLabelColor = v).build());
        colors.addEntry(eb.startColorField(Component.translatable("ixvano.config.textValueColor"), config.textValueColor).setAlphaMode(true).setDefaultValue(0xFFFFFFFF).setSaveConsumer(v -> config.textValueColor = v).build());
        // One shadow colour serves text, the cursor triangle and the separator lines.
        colors.addEntry(eb.startColorField(Component.translatable("ixvano.config.shadowColor"), config.shadowColor).setAlphaMode(true).setDefaultValue(0x60000000).setSaveConsumer(v -> config.shadowColor = v).build());
        colors.addEntry(eb.startColorField(Component.translatable("ixvano.config.separatorLineColor"), config.separatorLineColor).setAlphaMode(true).setDefaultValue(0xFFAAAAAA).setSaveConsumer(v -> config.separatorLineColor = v).build());

        ConfigCategory directions = builder.getOrCreateCategory(Component.translatable("ixvano.config.category.directions"));
        // Cardinal colours apply to a highlighted label and to the cursor triangle whenever that
        // direction is the nearest.
        directions.addEntry(eb.startColorField(Component.translatable("ixvano.config.northColor"), config.northColor).setAlphaMode(true).setDefaultValue(0xFFFF5555).setSaveConsumer(v -> config.northColor = v).build());
        directions.addEntry(eb.startColorField(Component.translatable("ixvano.config.southColor"), config.southColor).setAlphaMode(true).setDefaultValue(0xFF5555FF).setSaveConsumer(v -> config.southColor = v).build());
        directions.addEntry(eb.startColorField(Component.translatable("ixvano.config.eastColor"), config.eastColor).setAlphaMode(true).setDefaultValue(0xFF55FF55).setSaveConsumer(v -> config.eastColor = v).build());
        directions.addEntry(eb.startColorField(Component.translatable("ixvano.config.westColor"), config.westColor).setAlphaMode(true).setDefaultValue(0xFFFFAA00).setSaveConsumer(v -> config.westColor = v).build());

        // The returned screen replaces the current one, and leaving it returns to parent.
        return builder.build();
    }
}
