// Stand-in of the host.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener {
    protected final int f_93388_;
    private final int top;
    private final int bottom;
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scroll;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93388_ = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    public int m_5759_() {
        return 220;
    }

    /**
     * Both setters do nothing here; the game uses them to skip list backgrounds.
     */
    public void m_93488_(boolean renderBackground) {
    }

    public void m_93496_(boolean renderTopAndBottom) {
    }

    protected void m_93516_() {
        entries.clear();
    }

    protected void m_7085_(E entry) {
        entries.add(entry);
    }

    /**
     * Unlike the game, the value is not clamped to the scrollable range.
     */
    public void m_93410_(double scroll) {
        this.scroll = scroll;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (int index = 0; index < entries.size(); index++) {
            int rowTop = top + index * itemHeight - (int) scroll;
            if (rowTop + itemHeight > top && rowTop < bottom) {
                entries.get(index).m_6311_(graphics, index, rowTop, rowLeft(), m_5759_(), itemHeight,
                        mouseX, mouseY, entryAt(mouseY) == entries.get(index), partialTick);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseY);
        return entry != null && entry.m_6375_(mouseX, mouseY, button);
    }

    private int rowLeft() {
        return f_93388_ / 2 - m_5759_() / 2;
    }

    /**
     * Picks a row from y alone, whereas the game also checks that x lies within the row.
     */
    private E entryAt(double mouseY) {
        int index = (int) ((mouseY - top + scroll) / itemHeight);
        return mouseY >= top && mouseY < bottom && index < entries.size() ? entries.get(index) : null;
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovered, float partialTick);

        public abstract Component m_142172_();
    }
}
