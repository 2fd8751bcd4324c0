// Stand-in for Minecraft's Font: text is drawn by GuiGraphics with a system font.
package net.minecraft.client.gui;

public class Font {}
