// Stand-in for the game's window, not the game: 854 pixels wide at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width = 854;
    private final int guiScale = 2;

    public int getGuiScaledWidth() {
        return width / guiScale;
    }
}
