// Stand-in of the host.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

public class EntityType<T> {
    public static final EntityType<Player> PLAYER = new EntityType<>(MobCategory.MISC, "Player", 0.6F);
    public final Set<TagKey<?>> tags = new HashSet<>();
    private final MobCategory category;
    private final String name;
    final float width;

    public EntityType(MobCategory category, String name, float width) {
        this.category = category;
        this.name = name;
        this.width = width;
    }

    public MobCategory m_20674_() {
        return category;
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tags.contains(tag);
    }

    /**
     * A literal name here; the game returns a translatable entity name.
     */
    public Component m_20676_() {
        return Component.m_237113_(name);
    }
}
