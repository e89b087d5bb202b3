/*
 * Makes a mob chase and strike the nearest eligible player. The start check and the continue check
 * both ask HuntedAnimalHandler.shouldHuntPlayers again, so config edits also reach goals that are
 * already running. The chosen player is held in target from the start check through m_8056_ and
 * each tick until m_8041_ clears it. Each tick it re-paths every tenth call and deals attackDamage
 * directly when the player is in reach and in line of sight, gated by a per-goal cooldown.
 */
package com.galveren;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

final class HuntPlayerGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;
    private final double followRange;
    private final float attackDamage;
    private final int attackInterval;
    @Nullable
    private Player target;
    /**
     * Ticks left before another hit; at 0 the next tick in reach can attack.
     */
    private int attackCooldown;
    /**
     * Ticks left until the path to the player is recomputed.
     */
    private int repathCooldown;

    HuntPlayerGoal(Mob mob, double speedModifier, double followRange, float attackDamage, int attackInterval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followRange = followRange;
        this.attackDamage = attackDamage;
        this.attackInterval = attackInterval;
        // Claims movement, look and targeting control, so goals that share these flags do not run
        // alongside this one.
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (!HuntedAnimalHandler.shouldHuntPlayers(mob)) {
            return false;
        }
        target = findNearestTarget();
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        // Compares squared distances, which avoids a square root; with followRange 32 the player
        // stays a target out to a squared distance of 1024, that is 32 blocks.
        return HuntedAnimalHandler.shouldHuntPlayers(mob)
                && isValidTarget(target)
                && mob.m_20280_(target) <= followRange * followRange;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
        attackCooldown = 0;
        repathCooldown = 0;
    }

    @Override
    public void m_8041_() {
        // Passes null to m_6710_ only when m_5448_ still returns this goal's player, so a target
        // set elsewhere survives.
        if (mob.m_5448_() == target) {
            mob.m_6710_(null);
        }
        mob.m_21573_().m_26573_();
        target = null;
    }

    @Override
    public void m_8037_() {
        Player player = target;
        if (player == null) {
            return;
        }

        mob.m_6710_(player);
        mob.m_21563_().m_24960_(player, 30.0F, 30.0F);
        // Pre-decrement: m_8056_ resets this to 0, so the first tick drops it to -1 and paths at
        // once, and after that it paths every tenth tick.
        if (--repathCooldown <= 0) {
            repathCooldown = 10;
            mob.m_21573_().m_5624_(player, speedModifier);
        }

        if (attackCooldown > 0) {
            attackCooldown--;
        }

        // Reach is twice the mob's m_20205_ plus the player's; values of 0.9 and 0.6 give 2.4,
        // which is compared squared as 5.76.
        double attackReach = (mob.m_20205_() * 2.0F) + player.m_20205_();
        if (attackCooldown <= 0
                && mob.m_20280_(player) <= attackReach * attackReach
                && mob.m_21574_().m_148306_(player)) {
            // The cooldown is decremented before this check, so attackInterval 20 allows a hit
            // every 20 ticks and 1 allows one every tick.
            attackCooldown = attackInterval;
            mob.m_6674_(InteractionHand.MAIN_HAND);
            player.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage);
        }
    }

    @Nullable
    private Player findNearestTarget() {
        TargetingConditions conditions = TargetingConditions.m_148352_()
                .m_26883_(followRange)
                .m_26888_(candidate -> candidate instanceof Player player && isValidTarget(player));
        return mob.m_9236_().m_45946_(conditions, mob);
    }

    private static boolean isValidTarget(@Nullable Player player) {
        // A null target fails here, which makes the continue check end the goal once target has
        // been cleared.
        return player != null && player.m_6084_() && !player.m_7500_() && !player.m_5833_();
    }
}
