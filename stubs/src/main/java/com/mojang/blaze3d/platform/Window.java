// Stand-in for Minecraft's Window: a 1920x1080 window at GUI scale 4.
package com.mojang.blaze3d.platform;

public class Window {
    public static final int SCALE = 4;

    public int m_85441_() { return 1920; }

    public int m_85442_() { return 1080; }

    public int m_85445_() { return m_85441_() / SCALE; }

    public int m_85446_() { return m_85442_() / SCALE; }
}
