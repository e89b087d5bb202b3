// Stand-in of the host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public Player m_45946_(TargetingConditions conditions, LivingEntity source) {
        return entities.stream()
                .filter(entity -> entity instanceof Player player && conditions.test(source, player))
                .map(Player.class::cast)
                .min(Comparator.comparingDouble(source::m_20280_))
                .orElse(null);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    }

    /**
     * Unlike Minecraft, only each mob's f_21345_ is ticked, on either side, and entities do not
     * move or otherwise update.
     */
    public void tick() {
        for (Entity entity : entities) {
            if (entity instanceof Mob mob) {
                mob.f_21345_.tick();
            }
        }
    }
}
