package com.bridatix.taczhitmarkerplus;

public final class HitmarkerRenderer {
    private HitmarkerRenderer() {
    }

    public static void render(int width, int height, Drawer drawer) {
        int color = HitmarkerState.color();
        // Zero means no marker is active or it has expired, so nothing is drawn.
        if (color == 0) return;
        int cx = width / 2;
        int cy = height / 2;
        int gap = HitmarkerConfig.gap;
        int size = HitmarkerConfig.thickness;
        // Each arm is a diagonal of length squares, stepping one pixel outward. The left and top
        // squares are shifted by size so all four arms keep the same gap.
        for (int i = 0; i < HitmarkerConfig.length; i++) {
            point(drawer, cx - gap - i - size, cy - gap - i - size, size, color);
            point(drawer, cx + gap + i, cy - gap - i - size, size, color);
            point(drawer, cx - gap - i - size, cy + gap + i, size, color);
            point(drawer, cx + gap + i, cy + gap + i, size, color);
        }
    }

    private static void point(Drawer drawer, int x, int y, int size, int color) {
        if (HitmarkerConfig.outline) {
            int alpha = color >>> 24;
            // A black square one pixel larger, drawn first, with the marker's fading alpha.
            drawer.fill(x - 1, y - 1, x + size + 1, y + size + 1, alpha << 24);
        }
        drawer.fill(x, y, x + size, y + size, color);
    }

    @FunctionalInterface
    public interface Drawer {
        void fill(int x1, int y1, int x2, int y2, int color);
    }
}
