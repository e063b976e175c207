/*
 * Stand-in (stubs/) for the phone game engine's image drawing helper, which no registry serves.
 */
package com.engine.render.util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ImageDrawer {

    public static void drawImage(Graphics g, Image image, int x, int y, int anchor) {
        drawTransformed(g, image, x, y, anchor, Sprite.TRANS_NONE);
    }

    /** Draws the whole image turned by a Sprite transform, placed by its anchor. */
    public static void drawTransformed(Graphics g, Image image, int x, int y, int anchor, int transform) {
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }
}
