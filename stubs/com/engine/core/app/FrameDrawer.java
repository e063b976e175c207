/*
 * Stand-in (stubs/) for the phone game engine's strip drawer, which no registry serves.
 */
package com.engine.core.app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FrameDrawer {

    /** Draws frame index of count frames stacked top to bottom in strip, placed by its anchor. */
    public void drawFrame(Graphics g, Image strip, int x, int y, int index, int count, int anchor) {
        int height = strip.getHeight() / count;
        g.drawRegion(strip, 0, index * height, strip.getWidth(), height, Sprite.TRANS_NONE, x, y, anchor);
    }
}
