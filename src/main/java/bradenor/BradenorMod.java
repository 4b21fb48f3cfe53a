package bradenor;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric entrypoint; it only logs and registers nothing.
 */
public class BradenorMod implements ModInitializer {
    @Override
    public void onInitialize() {
        // This method is called when the mod is initialized
        System.out.println("Bradenor mod initialized!");
    }
}
