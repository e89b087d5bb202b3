// Stand-in of the host.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        // A fresh Font here; the game uses the client's font.
        f_96547_ = new Font();
        children.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends GuiEventListener> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    /**
     * Draws every child, whereas the game draws a separate renderables list.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        children.forEach(widget -> widget.m_88315_(graphics, mouseX, mouseY, partialTick));
    }

    /**
     * Draws nothing, unlike the game's background.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void click(double mouseX, double mouseY) {
        for (GuiEventListener child : children) {
            if (child.m_6375_(mouseX, mouseY, 0)) {
                return;
            }
        }
    }

    public void type(String text) {
        children.stream().filter(EditBox.class::isInstance).forEach(box -> ((EditBox) box).type(text));
    }
}
