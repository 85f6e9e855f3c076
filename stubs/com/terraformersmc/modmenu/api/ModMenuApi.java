// Stand-in for Mod Menu's ModMenuApi, not Mod Menu.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
