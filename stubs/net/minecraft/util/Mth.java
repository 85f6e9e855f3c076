// Stand-in for the game's Mth, not the game.
package net.minecraft.util;

public final class Mth {
    /** Into [-180, 180). */
    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0f;
        if (wrapped >= 180.0f) {
            wrapped -= 360.0f;
        }
        if (wrapped < -180.0f) {
            wrapped += 360.0f;
        }
        return wrapped;
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
