// Stand-in of the host.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    private final OnPress onPress;
    private Component message;
    private int color = 0xFFFFFF;
    private int x;
    private int y;
    private int width;
    private int height;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        return m_253046_(width, height);
    }

    public Button m_253046_(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * In the game this builds a Button from a separate Button.Builder.
     */
    public Button m_253136_() {
        return this;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public void setFGColor(int color) {
        this.color = color;
    }

    public void m_252865_(int x) {
        this.x = x;
    }

    public void m_253211_(int y) {
        this.y = y;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280653_(null, message, x + width / 2, y + (height - 8) / 2, color);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (inside) {
            onPress.onPress(this);
        }
        return inside;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
