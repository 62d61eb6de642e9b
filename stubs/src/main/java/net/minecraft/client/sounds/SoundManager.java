// Stand-in for Minecraft's sound manager: it prints each sound instead of playing it.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public void play(SoundInstance sound) {
        System.out.println("sound " + sound.getLocation() + " volume " + sound.getVolume() + " pitch " + sound.getPitch());
    }
}
