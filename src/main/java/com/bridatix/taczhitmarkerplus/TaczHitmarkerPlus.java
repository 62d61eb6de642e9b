/*
 * Mod entry point: its constructor loads the configuration from the game config directory, and
 * static client-side subscribers forward TaCZ hurt and kill events to HitmarkerLogic and draw the
 * marker while GUI layers render.
 */
package com.bridatix.taczhitmarkerplus;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@Mod(TaczHitmarkerPlus.MOD_ID)
@EventBusSubscriber(modid = TaczHitmarkerPlus.MOD_ID, value = Dist.CLIENT)
public final class TaczHitmarkerPlus {
    public static final String MOD_ID = "tacz_hitmarker_plus";

    public TaczHitmarkerPlus() {
        HitmarkerConfig.load(FMLPaths.CONFIGDIR.get());
    }

    @SubscribeEvent
    public static void onHurt(EntityHurtByGunEvent.Post event) {
        HitmarkerLogic.hurt(event);
    }

    @SubscribeEvent
    public static void onKill(EntityKillByGunEvent event) {
        HitmarkerLogic.kill(event);
    }

    /**
     * Lowest priority with receiveCanceled means the marker is drawn after other handlers run,
     * even if one of them cancelled the crosshair layer.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onRender(RenderGuiLayerEvent.Pre event) {
        if (!event.getName().equals(VanillaGuiLayers.CROSSHAIR)) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        // GUI-scaled sizes keep the centre in the same scaled coordinates that GuiGraphics.fill
        // draws in.
        HitmarkerRenderer.render(mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight(), event.getGuiGraphics()::fill);
    }
}
