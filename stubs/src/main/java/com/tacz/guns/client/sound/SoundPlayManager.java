// Stand-in for TaCZ's client sounds: each prints that TaCZ's own sound played.
package com.tacz.guns.client.sound;

import com.tacz.guns.client.resource.GunDisplayInstance;
import net.minecraft.world.entity.LivingEntity;

public class SoundPlayManager {
    /**
     * Prints a line instead of playing a sound and ignores both arguments, unlike TaCZ.
     */
    public static void playHeadHitSound(LivingEntity entity, GunDisplayInstance display) {
        System.out.println("TaCZ head hit sound");
    }

    public static void playFleshHitSound(LivingEntity entity, GunDisplayInstance display) {
        System.out.println("TaCZ flesh hit sound");
    }

    public static void playKillSound(LivingEntity entity, GunDisplayInstance display) {
        System.out.println("TaCZ kill sound");
    }
}
