// Stand-in for Cloth Config's field builders and entries, not Cloth Config: build() gives the field as an entry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class ConfigEntry<T extends Comparable<T>> {
    record Form(String name, String pattern, String format, Function<String, Object> parse) {
    }

    static final Form TOGGLE = new Form("true or false", "true|false", "%s", Boolean::valueOf);
    static final Form RGB = new Form("a colour as #RRGGBB", "#\\p{XDigit}{6}", "#%06X", ConfigEntry::colour);
    static final Form ARGB = new Form("a colour as #AARRGGBB", "#\\p{XDigit}{8}", "#%08X", ConfigEntry::colour);
    /**
     * At most nine digits are accepted, so some valid ints such as 1000000000 are refused, where
     * Cloth Config's int field takes any int.
     */
    static final Form WHOLE = new Form("a whole number", "-?\\d{1,9}", "%d", Integer::valueOf);
    static final Form DECIMAL = new Form("a decimal number", "-?\\d{1,9}(\\.\\d+)?", "%s", Float::valueOf);

    private final Component label;
    private Form form;
    private T value;
    private T defaultValue;
    private T min;
    private T max;
    private Consumer<T> saveConsumer = value -> { };

    ConfigEntry(Component label, T value, Form form) {
        this.label = label;
        this.value = value;
        this.form = form;
    }

    private static Object colour(String text) {
        return (int) Long.parseLong(text.substring(1), 16);
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(T max) {
        this.max = max;
        return this;
    }

    /** For a colour field: the alpha byte is edited too. */
    public ConfigEntry<T> setAlphaMode(boolean alphaMode) {
        form = alphaMode ? ARGB : RGB;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    public String getKey() {
        return label.key();
    }

    public Component getLabel() {
        return label;
    }

    public String getValueText() {
        return String.format(form.format(), value);
    }

    /** Throws, saying why, for text that is not of the field's form or lies outside its bounds. */
    @SuppressWarnings("unchecked")
    public void set(String text) {
        // Bad text throws here, where Cloth Config instead marks the field with an error and
        // blocks saving.
        if (!text.matches(form.pattern())) {
            throw new IllegalArgumentException(text + " is not " + form.name());
        }
        T parsed = (T) form.parse().apply(text);
        if (min != null && parsed.compareTo(min) < 0) {
            throw new IllegalArgumentException(text + " is below " + min);
        }
        if (max != null && parsed.compareTo(max) > 0) {
            throw new IllegalArgumentException(text + " is above " + max);
        }
        value = parsed;
    }

    public void reset() {
        value = defaultValue;
    }

    void save() {
        saveConsumer.accept(value);
    }
}
