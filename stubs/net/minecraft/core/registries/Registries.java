// Stand-in of the host.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class Registries {
    public static final ResourceKey<EntityType<?>> f_256939_ =
            new ResourceKey<>(new ResourceLocation("minecraft", "entity_type"));
}
