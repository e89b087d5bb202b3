// Stand-in of the host.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class EditBox implements GuiEventListener {
    private final int x;
    private final int y;
    private Component hint = Component.m_237119_();
    private Consumer<String> responder;
    private String value = "";

    /**
     * Width, height and message are dropped here; the game keeps them for size and narration.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void type(String text) {
        value += text;
        responder.accept(value);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280056_(null, value.isEmpty() ? hint.getString() : value, x + 4, y + 6,
                value.isEmpty() ? 0x707070 : 0xE0E0E0, true);
    }
}
