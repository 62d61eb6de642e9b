/*
 * Checks the mod end to end through the stubs: each test runs Start with words, captures standard
 * output and reads the printed sound and fill lines. HitmarkerConfig and HitmarkerState are static
 * and shared by every test. The settings file is therefore removed once before the class, and the
 * flags a test may change are reset after each test.
 */
package com.bridatix.taczhitmarkerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// The jobs run through Start, which joins the mod to the bus as the game does.
public class TaczHitmarkerPlusTest {
    /**
     * The path is relative to the working directory, which is the same place the FMLPaths stub
     * gives as the config directory.
     */
    private static final Path FILE = Path.of("config", "tacz_hitmarker_plus.properties");

    interface Action {
        void run() throws Exception;
    }

    @BeforeClass
    public static void removeSettings() throws Exception {
        // With no file present, the first load is expected to write one holding the default
        // values.
        Files.deleteIfExists(FILE);
    }

    @After
    public void restoreSettings() {
        // The chained assignment sets all four flags to true; bodySound is the only string any
        // test here changes.
        HitmarkerConfig.enabled = HitmarkerConfig.sounds = HitmarkerConfig.replaceBuiltIn = HitmarkerConfig.outline = true;
        HitmarkerConfig.bodySound = "minecraft:block.note_block.hat";
    }

    private static String capture(Action action) throws Exception {
        // System.out is swapped for a buffer and restored in finally, so an action that throws
        // cannot leave output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    private static String run(String... args) throws Exception {
        return capture(() -> Start.main(args));
    }

    /**
     * Keeps only the lines that the GuiGraphics stub prints, one line per rectangle.
     */
    private static List<String> fills(String out) {
        return out.lines().filter(line -> line.startsWith("fill ")).toList();
    }

    @Test
    public void missingSettingsFileIsWrittenWithDefaults() throws Exception {
        run();
        // The stored value escapes the hash as \#, so the test looks for that form.
        assertTrue(Files.readString(FILE).contains("headshotColor=\\#FFC400"));
        assertEquals(0xFFFFC400, HitmarkerConfig.headshotColor);
    }

    // The marker's sound plays and the frame's last fill has the colour of its type.
    private static void assertMarker(String arg, String sound, String color) throws Exception {
        String out = run(arg);
        // Passing out as the message shows the whole output on failure. The output ending in the
        // colour means the last fill drawn has that colour.
        assertTrue(out, out.contains(sound) && out.trim().endsWith(color));
    }

    @Test
    public void localPlayersHitStartsBodyOrHeadshotMarker() throws Exception {
        assertMarker("body", "sound minecraft:block.note_block.hat volume 0.7 pitch 1.65", "FFFFFF");
        assertMarker("headshot", "sound minecraft:block.note_block.pling volume 0.7 pitch 1.55", "FFC400");
    }

    @Test
    public void otherAttackersServerEventsExpiryAndDisabledShowNothing() throws Exception {
        // The first frame comes after any earlier marker has expired.
        assertEquals("", run("300", "other", "server"));
        HitmarkerConfig.enabled = false;
        assertEquals("", run("body", "kill"));
    }

    @Test
    public void localPlayersKillStartsKillMarker() throws Exception {
        assertMarker("kill", "sound minecraft:entity.experience_orb.pickup volume 0.7 pitch 1.15", "FF4040");
        // Both kill types share the kill colour FF4040, but a headshot kill raises the pitch from
        // 1.15 to 1.45.
        assertMarker("headshot_kill", "pickup volume 0.7 pitch 1.45", "FF4040");
    }

    @Test
    public void crosshairFrameDrawsOutlinedArmsAtTheCentre() throws Exception {
        List<String> fills = fills(run("body"));
        // The stub window is 320 by 240, so the centre is at 160,120. The black outline fills come
        // first and the marker's fills last, and without the outline the 48 fills drop to 24.
        assertEquals(48, fills.size());
        assertTrue(fills.get(0).matches("fill 155 115 158 118 #..000000") && fills.get(47).matches("fill 168 128 169 129 #..FFFFFF"));
        HitmarkerConfig.outline = false;
        assertEquals(24, fills(run("body")).size());
        // A layer other than the crosshair is expected to print nothing.
        RenderGuiLayerEvent.Pre hotbar = new RenderGuiLayerEvent.Pre(ResourceLocation.tryParse("hotbar"), new GuiGraphics());
        assertEquals("", capture(() -> TaczHitmarkerPlus.onRender(hotbar)));
    }

    @Test
    public void outlineStaysUnderTheMarker() {
        HitmarkerState.trigger(HitmarkerState.Type.BODY);
        // The grid is indexed as [y][x] at the stub window's size. The callback paints later fills
        // over earlier ones, as drawing order does on screen.
        int[][] grid = new int[240][320];
        HitmarkerRenderer.render(320, 240, (x1, y1, x2, y2, color) -> {
            for (int y = y1; y < y2; y++) {
                for (int x = x1; x < x2; x++) {
                    grid[y][x] = color;
                }
            }
        });
        // The third square of the lower right arm keeps its colour; the pixel beside it is black.
        assertEquals(0xFFFFFF, grid[125][165] & 0xFFFFFF);
        // The >>> 24 shift reads the alpha byte unsigned, so a non-zero alpha with black RGB marks
        // an outline pixel.
        assertTrue(grid[125][166] >>> 24 > 0 && (grid[125][166] & 0xFFFFFF) == 0);
    }

    @Test
    public void markerFadesOutOverItsDuration() throws Exception {
        HitmarkerState.trigger(HitmarkerState.Type.KILL);
        // At half the duration, alpha is expected to be above zero and no more than 127, just
        // under half of 255.
        Thread.sleep(HitmarkerConfig.durationMs / 2);
        int alpha = HitmarkerState.color() >>> 24;
        assertTrue(alpha > 0 && alpha <= 127);
    }

    @Test
    public void soundsOffOrUnparseableIdPlayNothing() throws Exception {
        HitmarkerConfig.sounds = false;
        String silent = run("body");
        // Turning sounds off silences the marker but it still draws all 48 fills.
        assertTrue(!silent.contains("sound") && fills(silent).size() == 48);
        HitmarkerConfig.sounds = true;
        // The spaces and capitals make the stub's tryParse return null, so SoundCompat plays
        // nothing.
        HitmarkerConfig.bodySound = "Not An Id";
        assertFalse(run("body").contains("sound"));
    }

    @Test
    public void mixinCancelsTaczSoundsOnlyWhenReplacing() throws Exception {
        // With replaceBuiltIn on, the handler cancels all three of TaCZ's sounds; with it off,
        // each sound prints its own TaCZ line.
        assertFalse(run("body", "headshot", "kill").contains("TaCZ"));
        HitmarkerConfig.replaceBuiltIn = false;
        assertEquals(3, run("body", "headshot", "kill").lines().filter(line -> line.startsWith("TaCZ")).count());
        // The game weaves the mixin only when the mods file names a config that lists it.
        assertTrue(resource("META-INF/neoforge.mods.toml").contains("config = \"tacz_hitmarker_plus.mixins.json\"")
                && resource("tacz_hitmarker_plus.mixins.json").contains("\"SoundPlayManagerMixin\""));
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = TaczHitmarkerPlus.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes());
        }
    }
}
