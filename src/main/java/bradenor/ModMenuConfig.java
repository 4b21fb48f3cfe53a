/*
 * Supplies Mod Menu with a factory that builds the Bradenor settings screen each time it is
 * opened.
 */
package bradenor;

import bradenor.gui.AstralithConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuConfig implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The parent screen is passed in, but the constructor ignores it.
        return (screen) -> new AstralithConfigScreen(screen);
    }
}
