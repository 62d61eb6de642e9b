/*
 * Remembers the type and time of the latest trigger and derives from them a colour whose alpha
 * fades to zero over the configured duration; each new trigger replaces the previous one and
 * restarts the fade.
 */
package com.bridatix.taczhitmarkerplus;

public final class HitmarkerState {
    public enum Type {
        BODY,
        HEADSHOT,
        KILL,
        HEADSHOT_KILL
    }

    private static Type type = Type.BODY;
    /**
     * Subtracting Long.MIN_VALUE from the current time overflows to a negative age, so color()
     * returns 0 until the first trigger.
     */
    private static long timestamp = Long.MIN_VALUE;

    private HitmarkerState() {
    }

    public static void trigger(Type next) {
        if (!HitmarkerConfig.enabled) return;
        type = next;
        timestamp = System.currentTimeMillis();
        // The marker is still set when sounds are off; only the sound is skipped.
        if (!HitmarkerConfig.sounds) return;
        switch (next) {
            case BODY -> SoundCompat.play(HitmarkerConfig.bodySound, HitmarkerConfig.volume, 1.65f);
            case HEADSHOT -> SoundCompat.play(HitmarkerConfig.headshotSound, HitmarkerConfig.volume, 1.55f);
            case KILL -> SoundCompat.play(HitmarkerConfig.killSound, HitmarkerConfig.volume, 1.15f);
            // A headshot kill reuses the kill sound with its own third argument.
            case HEADSHOT_KILL -> SoundCompat.play(HitmarkerConfig.killSound, HitmarkerConfig.volume, 1.45f);
        }
    }

    public static int color() {
        int rgb = switch (type) {
            case BODY -> HitmarkerConfig.bodyColor;
            case HEADSHOT -> HitmarkerConfig.headshotColor;
            case KILL, HEADSHOT_KILL -> HitmarkerConfig.killColor;
        };
        long age = System.currentTimeMillis() - timestamp;
        if (age < 0 || age >= HitmarkerConfig.durationMs) return 0;
        // Fade out linearly over the configured duration.
        int alpha = Math.max(0, Math.min(255, (int) (255L * (HitmarkerConfig.durationMs - age) / HitmarkerConfig.durationMs)));
        return rgb & 0x00FFFFFF | alpha << 24;
    }
}
