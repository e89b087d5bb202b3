// Stand-in of the host.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.gui.GuiGraphics;

public interface GuiEventListener {
    /**
     * In the game, render belongs to Renderable instead.
     */
    default void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }
}
