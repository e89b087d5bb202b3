// Stand-in of the host.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public Screen screen;
    private final int width;
    private final int height;

    /**
     * Size is fixed here; the real client reads it from its window.
     */
    public Minecraft(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
