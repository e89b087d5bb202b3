// Stand-in of the host.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity lookingAt;

    /**
     * Keeps the entity; the game stores a position.
     */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        lookingAt = entity;
    }
}
