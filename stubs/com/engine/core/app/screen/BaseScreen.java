/*
 * Stand-in (stubs/) for the phone game engine's screen base class, which no registry serves:
 * the frame methods every screen has, the key bits of the current frame and the screen area.
 */
package com.engine.core.app.screen;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {

    public static int screenWidth;
    public static int screenHeight;
    /** The game's area: areaWidth wide, centred across the screen. */
    public static int areaWidth = 240;
    public static int areaX;
    public static int areaY;

    /** Keys pressed since the last frame began, and those of the current frame. */
    public static int pending;
    public static int keys;

    public static void setSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        areaX = (width - areaWidth) / 2;
    }

    public static synchronized void press(int bit) {
        pending |= bit;
    }

    /** Starts a frame: the keys pressed since the last one become this frame's keys. */
    public static synchronized void takeKeys() {
        keys = pending;
        pending = 0;
    }

    /** Drops the current frame's keys; those pressed since it began wait for the next one. */
    public static synchronized void clearKeys() {
        keys = 0;
    }

    public static boolean isKeyPressed(int mask) {
        return (keys & mask) != 0;
    }

    public abstract void handleInput();

    public abstract void update();

    public abstract void render(Graphics graphics);
}
