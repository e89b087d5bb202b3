// Stand-in of the host.
package net.minecraft.client.gui;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final Consumer<String> out;

    public GuiGraphics(Consumer<String> out) {
        this.out = out;
    }

    /**
     * Prints x unshifted with a "centred" prefix, whereas the game centres the text on x.
     */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280056_(font, "centred " + text.getString(), centerX, y, color, false);
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        out.accept(String.format("%d,%d #%06X %s", x, y, color, text));
    }
}
