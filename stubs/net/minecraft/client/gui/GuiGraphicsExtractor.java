// Stand-in for the game's GuiGraphicsExtractor, not the game: it lists what is drawn, in screen pixels.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Records each draw call as a text line with pose-transformed, rounded screen points instead of
 * rendering; text ignores font and shadow.
 */
public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> drawn = new ArrayList<>();

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %s %s %08X", onScreen(x1, y1), onScreen(x2, y2), color));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text %s %08X \"%s\"", onScreen(x, y), color, text));
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        drawn.add("scissor " + onScreen(x1, y1) + " " + onScreen(x2, y2));
    }

    public void disableScissor() {
        drawn.add("scissor off");
    }

    private String onScreen(int x, int y) {
        Vector2f point = pose.transformPosition(x, y, new Vector2f());
        return Math.round(point.x) + " " + Math.round(point.y);
    }
}
