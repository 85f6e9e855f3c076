// Stand-in for the game's Font, not the game: 9 pixels high, 6 pixels a character.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return 6 * text.length();
    }
}
