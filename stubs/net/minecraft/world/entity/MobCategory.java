// Stand-in of the host.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE, AMBIENT, AXOLOTLS, WATER_CREATURE, WATER_AMBIENT, UNDERGROUND_WATER_CREATURE, MONSTER, MISC
}
