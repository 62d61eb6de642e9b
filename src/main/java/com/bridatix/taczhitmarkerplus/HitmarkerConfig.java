/*
 * Holds the client settings as public static fields that the renderer, state and mixin read
 * directly, and fills them once from a properties file in the given directory. load builds a table
 * of default strings, lays the file over it when the file exists or writes the defaults out as a
 * new file when it does not, then parses every key into its field with clamping and per-key
 * fallbacks. Until load runs, the fields keep their initial values, which match those defaults.
 */
package com.bridatix.taczhitmarkerplus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class HitmarkerConfig {
    public static boolean enabled = true;
    public static boolean replaceBuiltIn = true;
    public static boolean sounds = true;
    public static boolean outline = true;
    public static int durationMs = 260;
    public static int gap = 3;
    public static int length = 6;
    public static int thickness = 1;
    public static int bodyColor = 0xFFFFFFFF;
    public static int headshotColor = 0xFFFFC400;
    public static int killColor = 0xFFFF4040;
    public static String bodySound = "minecraft:block.note_block.hat";
    public static String headshotSound = "minecraft:block.note_block.pling";
    public static String killSound = "minecraft:entity.experience_orb.pickup";
    public static float volume = 0.7f;
    /**
     * Set on the first call so every later call returns at once; a second call with another
     * directory is ignored.
     */
    private static boolean loaded;

    private HitmarkerConfig() {
    }

    /**
     * Synchronized together with the loaded flag, so concurrent callers cannot both read or write
     * the file. An IOException is only printed to standard error, and parsing then goes on from
     * whatever the table holds, so every field still ends up with a valid value.
     */
    public static synchronized void load(Path directory) {
        if (loaded) return;
        loaded = true;
        Path file = directory.resolve(TaczHitmarkerPlus.MOD_ID + ".properties");
        // Because the file is loaded over this table, a key absent from the file keeps its default
        // string instead of reading as null.
        Properties p = defaults();
        if (Files.isRegularFile(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                System.err.println("[TaCZ Hitmarker Plus] Could not read config: " + e.getMessage());
            }
        } else {
            try {
                // Creating the directory first lets the write succeed when the directory is
                // missing.
                Files.createDirectories(directory);
                try (OutputStream out = Files.newOutputStream(file)) {
                    p.store(out, "TaCZ Hitmarker Plus client configuration");
                }
            } catch (IOException e) {
                System.err.println("[TaCZ Hitmarker Plus] Could not create config: " + e.getMessage());
            }
        }

        enabled = bool(p, "enabled", true);
        replaceBuiltIn = bool(p, "replaceBuiltIn", true);
        sounds = bool(p, "sounds", true);
        outline = bool(p, "outline", true);
        // Out-of-range numbers are clamped, not rejected: durationMs=10 becomes 50 and gap=50
        // becomes 30, while a non-number such as gap=abc falls back to 3.
        durationMs = integer(p, "durationMs", 260, 50, 3000);
        gap = integer(p, "gap", 3, 0, 30);
        length = integer(p, "length", 6, 2, 30);
        thickness = integer(p, "thickness", 1, 1, 5);
        bodyColor = color(p, "bodyColor", 0xFFFFFFFF);
        headshotColor = color(p, "headshotColor", 0xFFFFC400);
        killColor = color(p, "killColor", 0xFFFF4040);
        // Sound ids are only trimmed, not checked here; an empty value stays empty.
        bodySound = p.getProperty("bodySound", bodySound).trim();
        headshotSound = p.getProperty("headshotSound", headshotSound).trim();
        killSound = p.getProperty("killSound", killSound).trim();
        volume = decimal(p, "volume", 0.7f, 0f, 2f);
    }

    private static Properties defaults() {
        Properties p = new Properties();
        p.setProperty("enabled", "true");
        p.setProperty("replaceBuiltIn", "true");
        p.setProperty("sounds", "true");
        p.setProperty("outline", "true");
        p.setProperty("durationMs", "260");
        p.setProperty("gap", "3");
        p.setProperty("length", "6");
        p.setProperty("thickness", "1");
        p.setProperty("bodyColor", "#FFFFFF");
        p.setProperty("headshotColor", "#FFC400");
        p.setProperty("killColor", "#FF4040");
        // Sound defaults are taken from the fields, which still hold their initial values because
        // load builds this table only once.
        p.setProperty("bodySound", bodySound);
        p.setProperty("headshotSound", headshotSound);
        p.setProperty("killSound", killSound);
        p.setProperty("volume", "0.7");
        return p;
    }

    private static boolean bool(Properties p, String key, boolean fallback) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a value such as
        // "yes" turns the setting off rather than using the fallback.
        return Boolean.parseBoolean(p.getProperty(key, Boolean.toString(fallback)).trim());
    }

    private static int integer(Properties p, String key, int fallback, int min, int max) {
        try {
            // Any failure, including a null value or a NumberFormatException, is caught and
            // returns the fallback.
            return Math.max(min, Math.min(max, Integer.parseInt(p.getProperty(key).trim())));
        } catch (Exception ignored) {
            return fallback;
        }
    }

    private static float decimal(Properties p, String key, float fallback, float min, float max) {
        try {
            // volume=5 is clamped to 2.0; text that is not a number falls back to 0.7.
            return Math.max(min, Math.min(max, Float.parseFloat(p.getProperty(key).trim())));
        } catch (Exception ignored) {
            return fallback;
        }
    }

    // Parses an RGB hex value (optionally prefixed with '#') and forces full opacity.
    private static int color(Properties p, String key, int fallback) {
        try {
            // The alpha byte is ORed in, so "#FFC400" gives 0xFFFFC400; an eight-digit value such
            // as FFFFFFFF is beyond int range for parseInt and falls back.
            return 0xFF000000 | Integer.parseInt(p.getProperty(key).trim().replace("#", ""), 16);
        } catch (Exception ignored) {
            return fallback;
        }
    }
}
