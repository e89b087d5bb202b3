/*
 * Registers, on the client only, the factory that builds the mod's settings screen.
 */
package com.galveren;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Client-only registration, called by Hunted on the client distribution alone.
 */
final class HuntedClient {
    private HuntedClient() {
    }

    static void registerConfigScreen() {
        // Each factory call builds a fresh HuntedConfigScreen around the given parent and ignores
        // the Minecraft instance.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        (minecraft, parent) -> new HuntedConfigScreen(parent)));
    }
}
