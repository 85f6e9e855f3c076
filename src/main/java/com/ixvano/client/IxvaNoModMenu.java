package com.ixvano.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu integration: clicking the Cat HUD entry opens the ConfigBuilder config screen.
 */
public class IxvaNoModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Takes Mod Menu's screen as the parent returned to on close.
        return IxvaNoConfigScreen::build;
    }
}
