/*
 * Stand-in (stubs/) for the phone game engine's core, which no registry serves: the game clock,
 * random numbers, the start of a frame's drawing and the text and strip drawers.
 */
package com.engine.core.app;

import com.engine.core.app.display.Screen;
import com.game.engine.core.media.audio.Sound;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class GameCore {

    /** Milliseconds, kept current by the game's worker thread. */
    public static long currentTime;

    public static final TextRenderer textRenderer = new TextRenderer();
    public static final TextRenderer labelRenderer = textRenderer;
    public static final FrameDrawer frameDrawer = new FrameDrawer();

    private static final Random random = new Random();

    /** A number from 0 to n - 1. */
    public static int random(int n) {
        return Math.abs(random.nextInt() % n);
    }

    /** Starts a frame: full-screen clip, cleared to the configured colour. */
    public static void beginPaint(Graphics g) {
        textRenderer.beginFrame();
        g.setClip(0, 0, Screen.width, Screen.height);
        g.setColor(Sound.color);
        g.fillRect(0, 0, Screen.width, Screen.height);
    }
}
