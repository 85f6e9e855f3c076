// Stand-in for the game's player, not the game.
package net.minecraft.client.player;

/**
 * Position and yaw stay fixed from construction, never updating.
 */
public class LocalPlayer {
    private final double x;
    private final double y;
    private final double z;
    private final float yRot;

    public LocalPlayer(double x, double y, double z, float yRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }
}
