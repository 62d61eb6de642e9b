// Stand-in for TaCZ's event posted when a gun hurts an entity.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.LogicalSide;

/**
 * Holds only the hurt entity, attacker, headshot flag and side; TaCZ's event also carries the
 * bullet and the gun id.
 */
public class EntityHurtByGunEvent extends Event {
    private final Entity hurtEntity;
    private final LivingEntity attacker;
    private final boolean isHeadShot;
    private final LogicalSide logicalSide;

    protected EntityHurtByGunEvent(Entity hurtEntity, LivingEntity attacker, boolean isHeadShot, LogicalSide logicalSide) {
        this.hurtEntity = hurtEntity;
        this.attacker = attacker;
        this.isHeadShot = isHeadShot;
        this.logicalSide = logicalSide;
    }

    public Entity getHurtEntity() {
        return hurtEntity;
    }

    public LivingEntity getAttacker() {
        return attacker;
    }

    public boolean isHeadShot() {
        return isHeadShot;
    }

    public LogicalSide getLogicalSide() {
        return logicalSide;
    }

    public static class Post extends EntityHurtByGunEvent {
        public Post(Entity hurtEntity, LivingEntity attacker, boolean isHeadShot, LogicalSide logicalSide) {
            super(hurtEntity, attacker, isHeadShot, logicalSide);
        }
    }
}
