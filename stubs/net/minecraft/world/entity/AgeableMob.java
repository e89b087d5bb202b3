// Stand-in of the host.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends Mob {
    public boolean baby;

    public AgeableMob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean m_6162_() {
        return baby;
    }
}
