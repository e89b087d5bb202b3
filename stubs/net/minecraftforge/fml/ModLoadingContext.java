// Stand-in of the host.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current = new ModLoadingContext();
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new HashMap<>();
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public static ModLoadingContext get() {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensions.put(point, extension);
    }

    public <T> T extension(Class<T> point) {
        Supplier<?> extension = extensions.get(point);
        return extension == null ? null : point.cast(extension.get());
    }

    /**
     * Only the COMMON spec is loaded, from config/<id>-common.toml; Forge also loads client and
     * server configs at their own times.
     */
    public static ModLoadingContext load(Class<?> modClass, Path gameDir) throws Exception {
        current = new ModLoadingContext();
        modClass.getConstructor().newInstance();
        String file = "config/" + modClass.getAnnotation(Mod.class).value() + "-common.toml";
        current.configs.get(ModConfig.Type.COMMON).load(gameDir.resolve(file));
        return current;
    }
}
