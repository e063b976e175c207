/*
 * Draws dialog-style screens: a background with side strips, framed rounded boxes, button boxes
 * under left and right labels, small icons and a short black-screen animation. The static
 * drawButton draws through the shared instance. The animation starts with startAnimation, and
 * drawAnimation must then be called each frame; it steps by comparing Engine.currentTime with the
 * time of the last step.
 */
package com.bf.text;

import com.lib.app.base.Engine;
import com.lib.app.base.assets.ImageCache;
import com.lib.app.base.display.Screen;
import com.lib.graphics.util.ImageDrawer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PanelRenderer {
    /**
     * Assigned again by each constructor call; static drawButton uses whichever instance is stored
     * here.
     */
    public static PanelRenderer instance = new PanelRenderer();
    private boolean animating = false;
    private int frameInterval = 25;
    private long lastFrameTime;
    private int frameIndex;
    /**
     * With one entry, the first step moves frameIndex to 1, which equals the length, so the
     * animation stops after a single interval.
     */
    private int[] frameSequence = new int[]{1};

    public PanelRenderer() {
        instance = this;
    }

    /**
     * Icons outside 0 to 7, or past the end of Layout.digitIndices, draw nothing. Transform 2 is
     * used when mirrored, and 0 otherwise.
     */
    public static void drawIcon(Graphics graphics, int x, int y, int icon, boolean mirrored) {
        switch(icon) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
            byte transform = 0;
            if (mirrored) {
                transform = 2;
            }

            if (icon < Layout.digitIndices.length) {
                ImageDrawer.drawImage(graphics, ImageCache.images[Layout.digitIndices[icon]], x, y, 33, transform);
            }
        default:
        }
    }

    public final void drawAnimation(Graphics graphics) {
        // While animating, each call blacks out the whole screen; the counter moves on only once
        // frameInterval has elapsed.
        if (this.animating) {
            clearScreen(graphics);
            if ((long)this.frameInterval <= Engine.currentTime - this.lastFrameTime) {
                this.lastFrameTime = Engine.currentTime;
                ++this.frameIndex;
                if (this.frameIndex >= this.frameSequence.length) {
                    this.frameIndex = 0;
                    this.animating = false;
                }
            }
        }

    }

    /**
     * lastFrameTime is left as it was, so the first step comes as soon as frameInterval has passed
     * since the previous step.
     */
    public final void startAnimation() {
        this.animating = true;
        this.frameIndex = 0;
    }

    public static void clearScreen(Graphics graphics) {
        int previousColor = graphics.getColor();
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, Screen.width, Screen.height);
        graphics.setColor(previousColor);
    }

    public final void drawPanel(Graphics graphics, boolean unused) {
        drawBackground(graphics);
        // A 180 by 100 box centred horizontally with its top 60 above the screen centre.
        this.drawFramedBox(graphics, ImageCache.images[4], Palette.brownColor, Palette.shadeColors, Screen.width / 2 - 90, Screen.height / 2 - 60, 180, 100, 2);
        ImageDrawer.drawImage(graphics, ImageCache.images[9], Screen.width / 2, Screen.height / 2 - 75, 3);
        ImageDrawer.drawImage(graphics, ImageCache.images[14], Screen.width / 2, Screen.height / 2 - 10, 3);
        this.drawLabelPair(graphics, 0, true);
    }

    public static void drawButton(Graphics graphics, int x, int y, int style) {
        // Any non-zero style draws a fixed 140 by 40 box whose corner is 20 left of and 10 above
        // (x, y).
        if (style != 0) {
            instance.drawFramedBox(graphics, ImageCache.images[4], Palette.brownColor, Palette.shadeColors, x - 20, y - 10, 140, 40, 2);
            return;
        }

        // Style 0 centres a 50-wide box on (x, y), font height plus 10 tall; a 20-pixel font gives
        // y - 15 to y + 15.
        instance.drawFramedBox(graphics, ImageCache.images[4], Palette.brownColor, Palette.shadeColors, x - 25, y - graphics.getFont().getHeight() / 2 - 5, 50, graphics.getFont().getHeight() + 10, 2);
    }

    public static void drawBackground(Graphics graphics) {
        // The white area is drawn last, so with width 240 the strips show at 0-9 and 230-239,
        // white covers 20-219, and paper shows at 10-19 and 220-229.
        Engine.fillBackground(graphics, Palette.paperColor);
        graphics.setColor(183, 102, 60);
        graphics.fillRect(0, 0, 10, Screen.height);
        graphics.fillRect(Screen.width - 10, 0, 10, Screen.height);
        graphics.setColor(255, 255, 255);
        graphics.fillRect(20, 0, Screen.width - 40, Screen.height);
    }

    public final void drawLabelPair(Graphics graphics, int index, boolean centered) {
        // Uses dialogButtons entries index and index + 1. Without centering, labels sit 15 in from
        // each side of the screen area and 10 above its bottom; with it, 70 either side of centre
        // and 80 below.
        int leftX = Screen.areaX + 15;
        int leftY = Screen.areaY + Screen.areaHeight - 10;
        if (centered) {
            leftX = Screen.width / 2 - 70;
            leftY = Screen.height / 2 + 80;
        }

        // The left label starts at leftX, so the button centre is half a string width to its right
        // and half a font height above leftY.
        drawButton(graphics, leftX + graphics.getFont().stringWidth(Strings.dialogButtons[index]) / 2, leftY - graphics.getFont().getHeight() / 2, 0);
        Engine.textRenderer.drawOutlinedString(graphics, Strings.dialogButtons[index], leftX, leftY, 36, Palette.panelColor, Palette.grayColor);
        int rightX = Screen.areaX + Screen.areaWidth - 15;
        int rightY = Screen.areaY + Screen.areaHeight - 10;
        if (centered) {
            rightX = Screen.width / 2 + 70;
            rightY = Screen.height / 2 + 80;
        }

        // The right label ends at rightX, so the button centre is half a string width to its left.
        drawButton(graphics, rightX - graphics.getFont().stringWidth(Strings.dialogButtons[index + 1]) / 2, rightY - graphics.getFont().getHeight() / 2, 0);
        Engine.textRenderer.drawOutlinedString(graphics, Strings.dialogButtons[index + 1], rightX, rightY, 40, Palette.panelColor, Palette.grayColor);
    }

    public final void drawLabel(Graphics graphics, int unused) {
        int x = Screen.areaX + Screen.areaWidth - 15;
        int y = Screen.areaY + Screen.areaHeight - 10;
        drawButton(graphics, x - graphics.getFont().stringWidth(Strings.dialogButtons[3]) / 2, y - graphics.getFont().getHeight() / 2, 0);
        Engine.textRenderer.drawOutlinedString(graphics, Strings.dialogButtons[3], x, y, 40, Palette.panelColor, Palette.grayColor);
    }

    public final void drawFramedBox(Graphics graphics, Image corner, int[] fillColor, int[][] borderColors, int x, int y, int width, int height, int unused) {
        int cornerWidth = corner.getWidth();
        int cornerHeight = corner.getHeight();
        graphics.setColor(fillColor[0], fillColor[1], fillColor[2]);
        // The fill is inset by half a corner on each side so the corner images cover its rounded
        // ends.
        graphics.fillRoundRect(x + cornerWidth / 2, y + cornerHeight / 2, width - cornerWidth + 1, height - cornerHeight + 1, cornerWidth, cornerHeight);
        ImageDrawer.drawImage(graphics, corner, x, y, 20);
        ImageDrawer.drawImage(graphics, corner, x + width, y, 24, 2);
        ImageDrawer.drawImage(graphics, corner, x, y + height, 36, 1);
        ImageDrawer.drawImage(graphics, corner, x + width, y + height, 40, 3);

        // one line per border colour on each side, working inwards
        for(int line = 0; line < borderColors.length; ++line) {
            graphics.setColor(borderColors[line][0], borderColors[line][1], borderColors[line][2]);
            graphics.drawLine(x + line, y + cornerHeight, x + line, y + height - cornerHeight);
            graphics.drawLine(x + cornerWidth, y + line, x + width - cornerWidth, y + line);
            graphics.drawLine(x + width - line - 1, y + cornerHeight, x + width - line - 1, y + height - cornerHeight);
            graphics.drawLine(x + cornerWidth, y + height - line - 1, x + width - cornerWidth, y + height - line - 1);
        }

    }
}
