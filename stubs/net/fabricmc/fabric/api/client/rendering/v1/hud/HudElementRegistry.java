// Stand-in for Fabric API's HudElementRegistry, not Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /** The HUD layers in drawing order; the vanilla chat layer draws nothing here. */
    private static final List<Map.Entry<Identifier, HudElement>> LAYERS =
            new ArrayList<>(List.of(Map.entry(VanillaHudElements.CHAT, (graphics, tickCounter) -> { })));

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        for (int i = 0; i < LAYERS.size(); i++) {
            if (LAYERS.get(i).getKey().equals(before)) {
                LAYERS.add(i, Map.entry(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD layer " + before);
    }

    /** Host side: draws one frame, every layer in order, and gives what each layer drew. */
    public static Map<Identifier, List<String>> drawFrame() {
        Map<Identifier, List<String>> frame = new LinkedHashMap<>();
        DeltaTracker tickCounter = new DeltaTracker() { };
        for (Map.Entry<Identifier, HudElement> layer : LAYERS) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            layer.getValue().render(graphics, tickCounter);
            frame.put(layer.getKey(), graphics.drawn);
        }
        return frame;
    }
}
