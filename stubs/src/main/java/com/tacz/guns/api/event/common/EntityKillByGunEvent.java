// Stand-in for TaCZ's event posted when a gun kills an entity.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.LogicalSide;

/**
 * Unlike TaCZ's event, this carries no killed entity, bullet or gun id.
 */
public class EntityKillByGunEvent extends Event {
    private final LivingEntity attacker;
    private final boolean isHeadShot;
    private final LogicalSide logicalSide;

    public EntityKillByGunEvent(LivingEntity attacker, boolean isHeadShot, LogicalSide logicalSide) {
        this.attacker = attacker;
        this.isHeadShot = isHeadShot;
        this.logicalSide = logicalSide;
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
}
