// Stand-in for Fabric API's KeyMappingHelper, not Fabric API.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    /** The mappings that Controls offers. */
    public static final List<KeyMapping> CONTROLS = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        CONTROLS.add(mapping);
        return mapping;
    }
}
