// Stand-in of the host.
package net.minecraft.world.entity.ai.goal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Minecraft, tick ignores priority and goal flags; no goal preempts another.
 */
public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.put(goal, priority);
    }

    public void tick() {
        for (Goal goal : goals.keySet()) {
            if (running.contains(goal) && !goal.m_8045_()) {
                goal.m_8041_();
                running.remove(goal);
            } else if (!running.contains(goal) && goal.m_8036_()) {
                goal.m_8056_();
                running.add(goal);
            }
        }
        running.forEach(Goal::m_8037_);
    }
}
