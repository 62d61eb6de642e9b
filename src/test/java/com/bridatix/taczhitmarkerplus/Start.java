/*
 * Stands in for the game and TaCZ so tests can drive the mod with a list of words. The mod's class
 * is registered on a fresh bus, and each word becomes a gun event or a pause. Each sound word also
 * goes through the mixin's handler, which decides by cancelling whether TaCZ's own sound prints.
 * All results appear only as the stubs' printed lines, so callers read them from standard output.
 */
package com.bridatix.taczhitmarkerplus;

import com.bridatix.taczhitmarkerplus.mixin.SoundPlayManagerMixin;
import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.sound.SoundPlayManager;

import java.lang.reflect.Method;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.LogicalSide;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Does the game's part: constructs the mod, registers it on a bus and, for each argument, posts
// what TaCZ would (a number sleeps that many milliseconds), then one crosshair frame.
public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        new TaczHitmarkerPlus();
        IEventBus bus = BusBuilder.builder().build();
        // Registering the class, not an instance, hooks up only its static listeners.
        bus.register(TaczHitmarkerPlus.class);
        LivingEntity player = Minecraft.getInstance().player;
        LivingEntity target = new LivingEntity();
        for (String arg : args) {
            switch (arg) {
                case "body", "headshot" -> {
                    bus.post(new EntityHurtByGunEvent.Post(target, player, arg.equals("headshot"), LogicalSide.CLIENT));
                    tacz(arg.equals("headshot") ? SoundPlayManager::playHeadHitSound : SoundPlayManager::playFleshHitSound);
                }
                case "kill", "headshot_kill" -> {
                    bus.post(new EntityKillByGunEvent(player, arg.equals("headshot_kill"), LogicalSide.CLIENT));
                    tacz(SoundPlayManager::playKillSound);
                }
                // A fresh LivingEntity as attacker is not the local player, so this hit belongs to
                // someone else.
                case "other" -> bus.post(new EntityHurtByGunEvent.Post(target, new LivingEntity(), false, LogicalSide.CLIENT));
                // The local player's hit, but posted on the server side.
                case "server" -> bus.post(new EntityHurtByGunEvent.Post(target, player, false, LogicalSide.SERVER));
                // Any other word must be a whole number of milliseconds; anything else throws
                // NumberFormatException and ends the run.
                default -> Thread.sleep(Long.parseLong(arg));
            }
            // A crosshair frame follows every word, a pause included, so a run of "300" alone
            // draws one frame after the wait.
            bus.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.CROSSHAIR, new GuiGraphics()));
        }
    }

    // Plays TaCZ's own sound as the woven method would: the mixin's handler runs first at HEAD.
    private static void tacz(BiConsumer<LivingEntity, GunDisplayInstance> original) throws Exception {
        // The method is found by its exact name and parameter types; renaming the handler or
        // changing its signature makes this throw NoSuchMethodException.
        Method handler = SoundPlayManagerMixin.class.getDeclaredMethod("taczHitmarkerPlus$replaceSound", LivingEntity.class, GunDisplayInstance.class, CallbackInfo.class);
        handler.setAccessible(true);
        // Marked cancellable, so the handler is allowed to cancel it.
        CallbackInfo ci = new CallbackInfo(handler.getName(), true);
        LivingEntity player = Minecraft.getInstance().player;
        GunDisplayInstance display = new GunDisplayInstance();
        // A null receiver works here only because the handler is static.
        handler.invoke(null, player, display, ci);
        if (!ci.isCancelled()) original.accept(player, display);
    }
}
