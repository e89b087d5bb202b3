// Stand-in of the host.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;

public class Sensing {
    public boolean blocked;

    /**
     * Ignores the entity; no line-of-sight test.
     */
    public boolean m_148306_(Entity entity) {
        return !blocked;
    }
}
