// Stand-in of the host.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range;
    private Predicate<LivingEntity> selector;

    public static TargetingConditions m_148352_() {
        return new TargetingConditions();
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    /**
     * Unset selector throws and unset range matches only distance zero, unlike Minecraft.
     */
    public boolean test(LivingEntity source, LivingEntity target) {
        return target.m_6084_() && source.m_20280_(target) <= range * range && selector.test(target);
    }
}
