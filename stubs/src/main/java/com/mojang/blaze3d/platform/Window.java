// Stand-in for Minecraft's window, of a fixed GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() {
        return 320;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
