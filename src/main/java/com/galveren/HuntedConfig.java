/*
 * Declares the mod's common config: one animals section holding the master switch, the
 * default-aggression mode, explicit aggressive and passive id lists, and pursuit and attack
 * tuning, all built into SPEC. The handler reads these values when mobs join and when it checks
 * whether a mob should hunt. The config screen rewrites the switch and both lists.
 */
package com.galveren;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

public final class HuntedConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.DoubleValue FOLLOW_RANGE;
    public static final ForgeConfigSpec.DoubleValue MOVEMENT_SPEED;
    public static final ForgeConfigSpec.DoubleValue ATTACK_DAMAGE;
    public static final ForgeConfigSpec.IntValue ATTACK_INTERVAL;
    public static final ForgeConfigSpec.BooleanValue ATTACK_BABIES;
    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.BooleanValue DEFAULT_AGGRESSIVE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> AGGRESSIVE_ANIMALS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> PASSIVE_ANIMALS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Settings for Hunted's animal aggression AI.").push("animals");

        ENABLED = builder.comment("Master switch for all Hunted aggression behavior.")
                .define("enabled", true);

        DEFAULT_AGGRESSIVE = builder
                .comment("When true, every entity in an animal mob category is aggressive unless listed below as passive.",
                        "When false, only entity IDs in aggressiveAnimals (or the aggressive_animals datapack tag) attack.")
                .define("defaultAggressive", true);

        AGGRESSIVE_ANIMALS = builder
                .comment("Entity IDs that must attack players, such as minecraft:cow or alexsmobs:grizzly_bear.",
                        "This can also force entities from unusual non-animal categories to attack.")
                .defineListAllowEmpty("aggressiveAnimals", List.of(), HuntedConfig::isEntityId);

        PASSIVE_ANIMALS = builder
                .comment("Entity IDs that must remain passive. This list has priority over aggressiveAnimals.",
                        "Example: [\"minecraft:cat\", \"minecraft:wolf\"]")
                .defineListAllowEmpty("passiveAnimals", List.of(), HuntedConfig::isEntityId);

        FOLLOW_RANGE = builder
                .comment("Maximum distance, in blocks, at which an animal can acquire a player target.")
                .defineInRange("followRange", 32.0D, 4.0D, 128.0D);

        MOVEMENT_SPEED = builder
                .comment("Pathfinding speed multiplier used while pursuing a player.")
                .defineInRange("movementSpeed", 1.25D, 0.1D, 5.0D);

        ATTACK_DAMAGE = builder
                .comment("Damage dealt per hit. A value of 4.0 is two hearts before armor reduction.")
                .defineInRange("attackDamage", 4.0D, 0.0D, 1024.0D);

        ATTACK_INTERVAL = builder
                .comment("Ticks between attacks. Minecraft runs at 20 ticks per second.")
                .defineInRange("attackInterval", 20, 1, 1200);

        ATTACK_BABIES = builder
                .comment("Whether baby animals also hunt players.")
                .define("attackBabies", true);

        builder.pop();
        SPEC = builder.build();
    }

    private HuntedConfig() {
    }

    /**
     * Accepts only String values for which m_135820_ returns non-null; values of any other type
     * fail outright.
     */
    private static boolean isEntityId(Object value) {
        return value instanceof String id && ResourceLocation.m_135820_(id) != null;
    }
}
