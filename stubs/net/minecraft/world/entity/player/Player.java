// Stand-in of the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /**
     * Set directly; Minecraft uses game mode.
     */
    public boolean creative;
    public boolean spectator;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public boolean m_7500_() {
        return creative;
    }

    public boolean m_5833_() {
        return spectator;
    }
}
