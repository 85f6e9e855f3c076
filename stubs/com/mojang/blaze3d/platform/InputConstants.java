// Stand-in for the game's InputConstants, not the game.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type {
        KEYSYM
    }
}
