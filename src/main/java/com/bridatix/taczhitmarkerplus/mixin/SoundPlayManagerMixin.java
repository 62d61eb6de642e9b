/*
 * Cancels three TaCZ SoundPlayManager sound methods at their start whenever replaceBuiltIn is set,
 * leaving hit and kill sounds to this mod.
 */
package com.bridatix.taczhitmarkerplus.mixin;

import com.bridatix.taczhitmarkerplus.HitmarkerConfig;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.sound.SoundPlayManager;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap = false keeps the TaCZ member names as written instead of mapping them; the handler's
 * parameters must match those of the three targets for the injection to apply.
 */
@Mixin(value = SoundPlayManager.class, remap = false)
public abstract class SoundPlayManagerMixin {
    // Suppresses TaCZ's own hit and kill sounds when they are being replaced.
    @Inject(method = {"playHeadHitSound", "playFleshHitSound", "playKillSound"}, at = @At("HEAD"), cancellable = true, remap = false)
    private static void taczHitmarkerPlus$replaceSound(LivingEntity entity, GunDisplayInstance display, CallbackInfo ci) {
        if (HitmarkerConfig.replaceBuiltIn) {
            ci.cancel();
        }
    }
}
