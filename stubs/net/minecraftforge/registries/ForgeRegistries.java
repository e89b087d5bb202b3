// Stand-in of the host.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();

    public static final class ForgeRegistry<V> {
        private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

        /**
         * Accepts registration at any time; Forge's registries are frozen outside registration.
         */
        public void register(String id, V value) {
            keys.put(value, ResourceLocation.m_135820_(id));
        }

        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }

        public Collection<V> getValues() {
            return keys.keySet();
        }
    }
}
