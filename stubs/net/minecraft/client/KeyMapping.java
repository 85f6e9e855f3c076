// Stand-in for the game's KeyMapping, not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final Category category;
    private int key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
        ALL.add(this);
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return category;
    }

    /**
     * The new key counts for click at once here; in the game it reaches the key lookup only after
     * KeyMapping.resetMapping.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    /** Queues one press on each mapping bound to keyCode; an unbound mapping never fires. */
    public static void click(int keyCode) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == keyCode && keyCode != GLFW.GLFW_KEY_UNKNOWN) {
                mapping.clicks++;
            }
        }
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }

        /** The translation key of the category's name. */
        public String label() {
            return "key.category." + id.namespace() + "." + id.path();
        }
    }
}
