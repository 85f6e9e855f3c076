/*
 * Draws the compass HUD each frame from the shared IxvaNoConfig. render returns early when the HUD
 * is disabled or no world is loaded. Otherwise it moves the pose to the anchor and scales it, then
 * draws an optional background, the ribbon and the text line in that order, and restores the pose.
 * renderRibbon places each compass point by its wrapped angle from the player's yaw, clips those
 * labels to the ribbon, then adds the centre triangle and separator lines. renderText centres the
 * block position and the day time, and all text goes through drawText for its optional shadow.
 */
package com.ixvano.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;

import org.joml.Matrix3x2fStack;

/**
 * Renders a horizontal scrolling compass ribbon (compass labels slide across a center-anchored
 * viewport as the player turns) plus a coordinate/time line below it. All text is drawn directly
 * with GuiGraphicsExtractor.text so each label can be coloured independently.
 *
 * Layout (GUI/scaled pixels):
 *   anchorX = guiWidth/2 + offsetX, anchorY = offsetY
 * Everything is then scaled by the `scale` setting around the anchor.
 */
public final class HudRenderer {
    private HudRenderer() {
    }

    /**
     * Yaw follows the game's convention: 0 faces south, then west is 90, north 180 and east 270.
     * Labels are matched by their exact text in colorForCompassPoint.
     */
    private static final CompassPoint[] COMPASS_POINTS = {
            new CompassPoint("S", 0.0f),
            new CompassPoint("SW", 45.0f),
            new CompassPoint("W", 90.0f),
            new CompassPoint("NW", 135.0f),
            new CompassPoint("N", 180.0f),
            new CompassPoint("NE", 225.0f),
            new CompassPoint("E", 270.0f),
            new CompassPoint("SE", 315.0f)
    };

    private record CompassPoint(String label, float yaw) {
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        // Checked first, so a toggle from the key takes effect on the very next frame.
        IxvaNoConfig config = IxvaNoConfig.INSTANCE;
        if (!config.enabled) {
            return;
        }

        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        ClientLevel level = client.level;
        // Both are null outside a loaded world, and both are used below.
        if (player == null || level == null) {
            return;
        }

        Font font = client.font;
        int screenWidth = client.getWindow().getGuiScaledWidth();
        // offsetX shifts from the screen centre and offsetY from the top edge. For example, a GUI
        // 427 pixels wide with offsetX 0 gives anchorX 213.
        int anchorX = screenWidth / 2 + config.offsetX;
        int anchorY = config.offsetY;

        Matrix3x2fStack matrices = graphics.pose();
        // Translating before scaling makes the anchor the fixed point of the scale. The matching
        // popMatrix keeps this transform off other HUD elements.
        matrices.pushMatrix();
        matrices.translate(anchorX, anchorY);
        matrices.scale(config.scale, config.scale);

        // Coordinates below are relative to (anchorX, anchorY), all in GUI pixels.
        int ribbonHeight = font.lineHeight + 7;
        // At the game's 9-pixel line height, ribbonHeight is 16 and textHeight is 11.
        int textHeight = font.lineHeight + 2;
        int halfWidth = config.ribbonWidth / 2;

        // yCursor is the top of the text line: 0 without the ribbon, otherwise ribbonHeight plus a
        // 2-pixel gap (18 at line height 9).
        int yCursor = 0;
        if (config.showRibbon) {
            yCursor += ribbonHeight + 2;
        }

        if (config.ribbonBackground) {
            // Filled before the ribbon and text so it sits behind them. It extends 2 pixels beyond
            // the ribbon width on each side and above, and down through the text line, e.g. to a
            // bottom of 29 with both parts shown.
            int bgHeight = yCursor + (config.showText ? textHeight : 0);
            graphics.fill(-halfWidth - 2, -2, halfWidth + 2, bgHeight, config.ribbonBackgroundColor);
        }

        if (config.showRibbon) {
            renderRibbon(graphics, font, player, halfWidth, config);
        }

        if (config.showText) {
            // centerX 0 is the anchor in this translated space.
            renderText(graphics, font, player, level, 0, yCursor, config);
        }

        matrices.popMatrix();
    }

    private static void renderRibbon(GuiGraphicsExtractor graphics, Font font, LocalPlayer player, int halfWidth, IxvaNoConfig config) {
        // The raw yaw keeps growing past ±180 as the player turns, so it is folded into [-180,
        // 180).
        float currentYaw = Mth.wrapDegrees(player.getYRot());
        // Pixels spanned by one degree of the visible arc.
        float pixelsPerDegree = (float) config.ribbonWidth / config.degreesVisible;
        // With the defaults 220 and 180, each degree is about 1.22 pixels, and 90 degrees show on
        // each side of centre.
        float halfVisible = config.degreesVisible / 2.0f;

        // Room below the labels for the centre cursor triangle and the separator lines.
        int triangleHeight = 4;
        int lineGap = 3;
        // At line height 9, lineY is 14: labels fill rows 0 to 8, the triangle rows 10 to 13, and
        // the separator row is 14.
        int lineY = font.lineHeight + 1 + triangleHeight; // underside of the wedge, in ribbon coords

        // Clip the scrolling labels to the ribbon viewport.
        graphics.enableScissor(-halfWidth, 0, halfWidth, lineY + 1);

        for (CompassPoint point : COMPASS_POINTS) {
            // This is the signed shortest offset, and a positive value lands right of centre.
            // Facing yaw 30, W at 90 gives 60 and SW at 45 gives 15.
            float delta = Mth.wrapDegrees(point.yaw() - currentYaw);
            float absDelta = Math.abs(delta);
            // A little past the half-viewport so labels roll on/off the edges smoothly.
            if (absDelta > halfVisible + 10.0f) {
                continue;
            }

            // Continuing that example, W lands at round(60 × 1.22) = 73 and SW at 18 pixels right
            // of centre.
            int x = Math.round(delta * pixelsPerDegree);
            int textWidth = font.width(point.label());
            // Centres the label on its bearing. Integer halving puts odd widths half a pixel left.
            int drawX = x - textWidth / 2;

            int color;
            // Highlighting is checked before dimming. Labels within 15 degrees of the visible edge
            // (beyond 75 with the defaults) are dimmed.
            if (absDelta <= config.highlightToleranceDegrees) {
                color = colorForCompassPoint(point.label(), config);
            } else if (absDelta >= halfVisible - 15.0f) {
                color = config.ribbonDimColor;
            } else {
                color = config.ribbonLabelColor;
            }
            drawText(graphics, font, point.label(), drawX, 0, color, config);
        }

        // Closed here because the cursor and separators are drawn unclipped.
        graphics.disableScissor();

        // The cursor takes the colour of the closest point even when that point is outside the
        // highlight tolerance.
        CompassPoint nearest = nearestCompassPoint(currentYaw);
        int triangleColor = colorForCompassPoint(nearest.label(), config);
        int cursorTop = lineY - triangleHeight;
        if (config.textShadow) {
            // The shadow is drawn first so the coloured triangle covers it.
            drawUpTriangle(graphics, config.shadowOffsetX, cursorTop + config.shadowOffsetY, triangleHeight, config.shadowColor);
        }
        drawUpTriangle(graphics, 0, cursorTop, triangleHeight, triangleColor);

        if (config.showSeparatorLines) {
            // The triangle's widest row reaches 3 pixels from centre. Using 4 here plus lineGap
            // makes each separator stop 7 pixels from centre.
            int cursorHalfWidth = triangleHeight;
            if (config.textShadow) {
                int sx = config.shadowOffsetX;
                int sy = config.shadowOffsetY;
                graphics.fill(-halfWidth + sx, lineY + sy, -cursorHalfWidth - lineGap + sx, lineY + 1 + sy, config.shadowColor);
                graphics.fill(cursorHalfWidth + lineGap + sx, lineY + sy, halfWidth + sx, lineY + 1 + sy, config.shadowColor);
            }
            graphics.fill(-halfWidth, lineY, -cursorHalfWidth - lineGap, lineY + 1, config.separatorLineColor);
            graphics.fill(cursorHalfWidth + lineGap, lineY, halfWidth, lineY + 1, config.separatorLineColor);
        }
    }

    /**
     * Only the four cardinal labels have their own colours. Intercardinals fall back to
     * ribbonLabelColor, even when highlighted.
     */
    private static int colorForCompassPoint(String label, IxvaNoConfig config) {
        return switch (label) {
            case "N" -> config.northColor;
            case "S" -> config.southColor;
            case "E" -> config.eastColor;
            case "W" -> config.westColor;
            default -> config.ribbonLabelColor;
        };
    }

    /**
     * The comparison is strict, so a tie goes to the earlier array entry. For example, yaw 22.5
     * lies exactly between S and SW and picks S.
     */
    private static CompassPoint nearestCompassPoint(float yaw) {
        CompassPoint nearest = COMPASS_POINTS[0];
        float bestAbs = Math.abs(Mth.wrapDegrees(nearest.yaw() - yaw));
        for (CompassPoint point : COMPASS_POINTS) {
            float abs = Math.abs(Mth.wrapDegrees(point.yaw() - yaw));
            if (abs < bestAbs) {
                bestAbs = abs;
                nearest = point;
            }
        }
        return nearest;
    }

    // Solid upward pointing triangle, centered on centerX around apex topY (grows downward).
    private static void drawUpTriangle(GuiGraphicsExtractor graphics, int centerX, int topY, int size, int color) {
        for (int row = 0; row < size; row++) {
            // Row r spans 2r+1 pixels starting at centerX−r, so size 4 gives rows 1, 3, 5 and 7
            // wide below the apex at topY.
            graphics.fill(centerX - row, topY + row, centerX + row + 1, topY + row + 1, color);
        }
    }

    private static void renderText(GuiGraphicsExtractor graphics, Font font, LocalPlayer player, ClientLevel level, int centerX, int y, IxvaNoConfig config) {
        String label = "XYZ: ";
        // Flooring gives block coordinates, so −0.5 shows as −1 rather than 0.
        String coords = Mth.floor(player.getX()) + " " + Mth.floor(player.getY()) + " " + Mth.floor(player.getZ());
        String spacer = "    ";
        String time = formatTime(level, config);

        int labelWidth = font.width(label);
        int coordsWidth = font.width(coords);
        int spacerWidth = font.width(spacer);

        // The whole line, spacer included, is measured once so it can be centred on centerX as a
        // unit.
        int totalTextWidth = labelWidth + coordsWidth + spacerWidth + font.width(time);
        int x = centerX - totalTextWidth / 2;

        drawText(graphics, font, label, x, y, config.textLabelColor, config);
        x += labelWidth;
        drawText(graphics, font, coords, x, y, config.textValueColor, config);
        x += coordsWidth + spacerWidth;
        drawText(graphics, font, time, x, y, config.textLabelColor, config);
    }

    // Optional shadow pass, then the main pass.
    private static void drawText(GuiGraphicsExtractor graphics, Font font, String text, int x, int y, int color, IxvaNoConfig config) {
        if (config.textShadow) {
            graphics.text(font, text, x + config.shadowOffsetX, y + config.shadowOffsetY, config.shadowColor, false);
        }
        graphics.text(font, text, x, y, color, false);
    }

    private static String formatTime(ClientLevel level, IxvaNoConfig config) {
        // Wraps the clock into one 24000-tick day. Java's % keeps the sign, so a negative
        // remainder is shifted up into 0 to 23999.
        long ticks = level.getOverworldClockTime() % 24000L;
        if (ticks < 0) {
            ticks += 24000L;
        }
        // Tick 0 is 06:00 in Minecraft's day cycle.
        int hours24 = (int) ((ticks / 1000L + 6L) % 24L);
        // One hour is 1000 ticks and minutes are truncated. For example, 6500 ticks gives 12:30
        // and 18000 ticks gives 00:00.
        int minutes = (int) ((ticks % 1000L) * 60L / 1000L);

        if (config.use24HourFormat) {
            return String.format("%02d:%02d", hours24, minutes);
        }

        String suffix = hours24 < 12 ? "am" : "pm";
        // Midnight and noon both become 12: 18000 ticks reads 12:00am and 6000 ticks reads
        // 12:00pm.
        int hours12 = hours24 % 12;
        if (hours12 == 0) {
            hours12 = 12;
        }
        return String.format("%d:%02d%s", hours12, minutes, suffix);
    }
}
