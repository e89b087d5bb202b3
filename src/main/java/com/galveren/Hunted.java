/*
 * Mod entry point: on construction it registers the common config spec and subscribes
 * HuntedAnimalHandler's static event methods to the Forge event bus. On the client distribution
 * only, it also adds the config screen.
 */
package com.galveren;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(Hunted.MOD_ID)
public final class Hunted {
    public static final String MOD_ID = "hunted";

    public Hunted() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HuntedConfig.SPEC);
        MinecraftForge.EVENT_BUS.register(HuntedAnimalHandler.class);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            HuntedClient.registerConfigScreen();
        }
    }
}
