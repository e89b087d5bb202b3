// Stand-in of the host.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20.0F;
    public DamageSource lastDamage;
    public InteractionHand swung;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean m_6084_() {
        return health > 0.0F;
    }

    /**
     * Always subtracts and returns true, without the game's invulnerability or armour handling.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        lastDamage = source;
        return true;
    }

    public void m_6674_(InteractionHand hand) {
        swung = hand;
    }
}
