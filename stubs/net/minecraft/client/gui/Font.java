// Stand-in of the host.
package net.minecraft.client.gui;

public class Font {
}
