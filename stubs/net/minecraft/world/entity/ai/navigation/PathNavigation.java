// Stand-in of the host.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;
    public double speed;
    public int paths;
    public boolean stopped;

    /**
     * Always true, unlike Minecraft, which can fail.
     */
    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        paths++;
        stopped = false;
        return true;
    }

    public void m_26573_() {
        target = null;
        stopped = true;
    }
}
