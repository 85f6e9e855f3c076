// Stand-in for the game's Component, not the game: translatable text in the loaded language.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    /** Filled by the host from the mods' language files. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) {
        return new Component(key);
    }

    /** A key with no text shows as itself, as the game shows a missing translation. */
    public String getString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}
