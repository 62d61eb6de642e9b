package com.bridatix.taczhitmarkerplus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public final class SoundCompat {
    private SoundCompat() {
    }

    public static void play(String id, float volume, float pitch) {
        // Sound ids from the settings are checked here: one that does not parse plays nothing.
        ResourceLocation location = ResourceLocation.tryParse(id);
        if (location == null) return;
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvent.createVariableRangeEvent(location), pitch, volume));
    }
}
