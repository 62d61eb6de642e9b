/*
 * Turns TaCZ gun hit and kill events into hitmarker triggers, keeping only events on the logical
 * client whose attacker is the local player, and picking the marker type from the event's headshot
 * flag.
 */
package com.bridatix.taczhitmarkerplus;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import net.minecraft.client.Minecraft;

public final class HitmarkerLogic {
    private HitmarkerLogic() {
    }

    public static void hurt(EntityHurtByGunEvent.Post event) {
        // The reference comparison with the local player drops hits made by any other shooter.
        if (!event.getLogicalSide().isClient() || event.getAttacker() != Minecraft.getInstance().player || event.getHurtEntity() == null) {
            return;
        }
        HitmarkerState.trigger(event.isHeadShot() ? HitmarkerState.Type.HEADSHOT : HitmarkerState.Type.BODY);
    }

    public static void kill(EntityKillByGunEvent event) {
        if (!event.getLogicalSide().isClient() || event.getAttacker() != Minecraft.getInstance().player) {
            return;
        }
        HitmarkerState.trigger(event.isHeadShot() ? HitmarkerState.Type.HEADSHOT_KILL : HitmarkerState.Type.KILL);
    }
}
