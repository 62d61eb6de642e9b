/*
 * Draws the hitmarker as four diagonal arms of square dots around the screen centre, taking colour
 * and fade from HitmarkerState and sizes from HitmarkerConfig, and hands each rectangle to a
 * caller-supplied Drawer.
 */
package com.bridatix.taczhitmarkerplus;

public final class HitmarkerRenderer {
    private HitmarkerRenderer() {
    }

    public static void render(int width, int height, Drawer drawer) {
        int color = HitmarkerState.color();
        // A zero colour means no active marker, so nothing is drawn.
        if (color == 0) return;
        int cx = width / 2;
        int cy = height / 2;
        int gap = HitmarkerConfig.gap;
        int size = HitmarkerConfig.thickness;
        // Outlines (black squares one pixel larger, with the marker's fading alpha) all go first,
        // so that none covers a square of the marker.
        for (int grow = HitmarkerConfig.outline ? 1 : 0; grow >= 0; grow--) {
            // Shifting right then left by 24 keeps only the alpha byte, giving black at the
            // marker's current fade.
            int fill = grow == 1 ? color >>> 24 << 24 : color;
            for (int i = 0; i < HitmarkerConfig.length; i++) {
                // With gap 3, thickness 1 and centre x 160, the first top-left dot spans x 156 to
                // 157 and the top-right one 163 to 164; each step of i moves the dots one pixel
                // further out diagonally.
                point(drawer, cx - gap - i - size, cy - gap - i - size, size, grow, fill);
                point(drawer, cx + gap + i, cy - gap - i - size, size, grow, fill);
                point(drawer, cx - gap - i - size, cy + gap + i, size, grow, fill);
                point(drawer, cx + gap + i, cy + gap + i, size, grow, fill);
            }
        }
    }

    private static void point(Drawer drawer, int x, int y, int size, int grow, int color) {
        drawer.fill(x - grow, y - grow, x + size + grow, y + size + grow, color);
    }

    @FunctionalInterface
    public interface Drawer {
        void fill(int x1, int y1, int x2, int y2, int color);
    }
}
