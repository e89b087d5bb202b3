/*
 * Installs the hunting goal on qualifying mobs as they join a level, and decides each time the
 * goal asks whether a given mob should hunt players right now. Installation uses the broad
 * isPotentialHunter test and reads movement, range, damage and interval once. shouldHuntPlayers
 * reads the enable switch, the lists, the tags and the baby setting on every call. Entity ids are
 * compared as registry key strings against the config lists.
 */
package com.galveren;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class HuntedAnimalHandler {
    private static final TagKey<EntityType<?>> FORCE_AGGRESSIVE = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation(Hunted.MOD_ID, "aggressive_animals"));
    private static final TagKey<EntityType<?>> KEEP_PEACEFUL = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation(Hunted.MOD_ID, "peaceful_animals"));
    /**
     * Weak-keyed set of mobs that already have the goal; a mob that joins again is skipped instead
     * of gaining a second goal, and unreachable mobs drop out.
     */
    private static final Set<Mob> INSTALLED = Collections.newSetFromMap(new WeakHashMap<>());

    private HuntedAnimalHandler() {
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Mob mob)) {
            return;
        }
        // add is reached only for candidates, so a mob rejected here is checked again if it
        // rejoins.
        if (!isPotentialHunter(mob) || !INSTALLED.add(mob)) {
            return;
        }

        // Priority -100 places the goal ahead of goals with higher numbers. The config values are
        // copied now, so later edits to them reach only mobs installed afterwards.
        mob.f_21345_.m_25352_(-100, new HuntPlayerGoal(
                mob,
                HuntedConfig.MOVEMENT_SPEED.get(),
                HuntedConfig.FOLLOW_RANGE.get(),
                HuntedConfig.ATTACK_DAMAGE.get().floatValue(),
                HuntedConfig.ATTACK_INTERVAL.get()));
    }

    static boolean shouldHuntPlayers(Mob mob) {
        if (!HuntedConfig.ENABLED.get()) {
            return false;
        }

        String entityId = entityId(mob);
        // Rules apply in order: disabled, then the peaceful tag or passiveAnimals, then babies,
        // then forced aggression, then the default. An id in both lists therefore stays passive.
        if (mob.m_6095_().m_204039_(KEEP_PEACEFUL) || HuntedConfig.PASSIVE_ANIMALS.get().contains(entityId)) {
            return false;
        }

        if (!HuntedConfig.ATTACK_BABIES.get()
                && mob instanceof AgeableMob ageable
                && ageable.m_6162_()) {
            return false;
        }

        if (mob.m_6095_().m_204039_(FORCE_AGGRESSIVE) || HuntedConfig.AGGRESSIVE_ANIMALS.get().contains(entityId)) {
            return true;
        }

        return HuntedConfig.DEFAULT_AGGRESSIVE.get() && isAnimalCategory(mob.m_6095_().m_20674_());
    }

    /**
     * Broader than shouldHuntPlayers: it ignores the enable switch and the passive settings, so
     * toggling them later works on mobs that already carry the goal.
     */
    private static boolean isPotentialHunter(Mob mob) {
        String entityId = entityId(mob);
        return isAnimalCategory(mob.m_6095_().m_20674_())
                || mob.m_6095_().m_204039_(FORCE_AGGRESSIVE)
                || HuntedConfig.AGGRESSIVE_ANIMALS.get().contains(entityId);
    }

    private static boolean isAnimalCategory(MobCategory category) {
        return category == MobCategory.CREATURE
                || category == MobCategory.AMBIENT
                || category == MobCategory.AXOLOTLS
                || category == MobCategory.WATER_CREATURE
                || category == MobCategory.WATER_AMBIENT
                || category == MobCategory.UNDERGROUND_WATER_CREATURE;
    }

    private static String entityId(Mob mob) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        return key == null ? "" : key.toString();
    }
}
