/*
 * Writes a settings file of bad and out-of-range values to a new temporary directory, loads it and
 * checks each config field; outline, which the file leaves out, is expected to keep its default.
 */
package com.bridatix.taczhitmarkerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

// A JVM of its own: load reads only once.
public class HitmarkerConfigTest {
    @Test
    public void clampsFallsBackAndParsesColours() throws Exception {
        Path directory = Files.createTempDirectory("config");
        // Expected results: yes is not read as true; 10, 100 and 5 come back as 50, 30 and 2; gap
        // abc and the eight-digit colour fall back; #00FF00 gains full alpha; the sound id is
        // trimmed.
        Files.writeString(directory.resolve("tacz_hitmarker_plus.properties"), String.join("\n",
                "enabled=yes", "durationMs=10", "gap=abc", "length=100", "volume=5",
                "bodyColor=#00FF00", "headshotColor=FFFFFFFF", "killSound=  minecraft:x  "));
        HitmarkerConfig.load(directory);
        assertFalse(HitmarkerConfig.enabled);
        assertTrue(HitmarkerConfig.outline);
        assertEquals(50, HitmarkerConfig.durationMs);
        assertEquals(3, HitmarkerConfig.gap);
        assertEquals(30, HitmarkerConfig.length);
        assertEquals(2f, HitmarkerConfig.volume, 0f);
        assertEquals(0xFF00FF00, HitmarkerConfig.bodyColor);
        assertEquals(0xFFFFC400, HitmarkerConfig.headshotColor);
        assertEquals("minecraft:x", HitmarkerConfig.killSound);
    }
}
