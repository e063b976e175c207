/*
 * Draws the game's screens from ImageStore images: character sprites with timed overlay effects, a
 * flash over a copy of the screen, a scrolling tiled backdrop, the menu screen, stretched progress
 * bars and bordered panels. Timing always compares GameClock.now with stored timestamps, so an
 * animation only advances while its draw method is called every frame. Effects need startEffect
 * before drawAnimatedSprite shows an overlay, and the flash needs captureScreen before drawFlash
 * has anything to draw. Per-character state lives in parallel arrays indexed by character 0 to 7.
 */
package com.bf.graphics;

import com.engine.core.app.GameClock;
import com.engine.core.app.display.Screen;
import com.engine.core.app.display.buffer.ScreenBuffer;
import com.engine.core.app.resource.ImageStore;
import com.engine.gfx.draw.DrawUtil;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GraphicsRenderer {

    /**
     * Created eagerly, but the constructor overwrites it, so instance always refers to the most
     * recently constructed renderer.
     */
    public static GraphicsRenderer instance = new GraphicsRenderer();
    /**
     * Static, so every renderer shares one copied screen image.
     */
    private static Image cachedScreen;

    /**
     * The flash runs while this is true; captureScreen sets it and drawFlash clears it after the
     * last pattern step.
     */
    private boolean flashing = false;
    /**
     * Minimum milliseconds of GameClock time between flash pattern steps.
     */
    private int flashInterval = 25;
    private long flashStartTime;
    private int flashFrame;
    /**
     * Each entry is how many times drawTiledBackground runs in that step, so the flash stacks 1,
     * then 3, then 1 passes of the tile image.
     */
    private int[] flashPattern = {1, 3, 1};

    /**
     * Per-character state is sized from effectFrames (eight rows). Adding a character needs
     * matching rows in characterImages, effectFrames and frameSequences.
     */
    private long[] effectStartTimes = new long[PaletteColors.effectFrames.length];
    /**
     * Zero means the effect never times out in drawAnimatedSprite.
     */
    private int[] effectDurations = new int[PaletteColors.effectFrames.length];
    /**
     * Milliseconds between overlay frame steps, shared by all characters.
     */
    private int effectDelay = 500;
    /**
     * Time each character's overlay last stepped.
     */
    private long[] frameTimes = new long[PaletteColors.effectFrames.length];
    /**
     * Per character, two four-step sequences chosen by effect type; each value indexes that
     * character's effectFrames row, which has two entries, so only 0 and 1 are valid values and
     * effect types.
     */
    private int[][][] frameSequences = {{{0, 0, 0, 0}, {1, 1, 1, 1}}, {{0, 0, 0, 0}, {1, 1, 1, 1}},
                                        {{0, 0, 0, 0}, {1, 1, 1, 1}}, {{0, 0, 0, 0}, {1, 1, 1, 1}},
                                        {{0, 0, 0, 0}, {1, 1, 1, 1}}, {{0, 0, 0, 0}, {1, 1, 1, 1}},
                                        {{0, 0, 0, 0}, {1, 1, 1, 1}}, {{0, 0, 0, 0}, {1, 1, 1, 1}}};

    /**
     * Position within the current sequence; it wraps to 0 after the fourth step.
     */
    private int[] frameIndex = new int[PaletteColors.effectFrames.length];
    private boolean[] effectActive = new boolean[PaletteColors.effectFrames.length];
    /**
     * The effect type from startEffect, which selects the sequence in frameSequences.
     */
    private int[] effectFrame = new int[PaletteColors.effectFrames.length];

    /**
     * The scroll moves one pixel on each axis at most every 25 ms.
     */
    private int scrollInterval = 25;
    private long scrollTime;
    private int scrollStepX = 1;
    private int scrollStepY = 1;

    /**
     * Both offsets run from 0 down toward minus the image size and then jump back to 0.
     */
    private int scrollX = 0;
    private int scrollY = 0;

    public GraphicsRenderer() {
        instance = this;
    }

    /**
     * Draws the character's image with its bottom center at (x, y) and, while an effect is
     * active, an overlay placed from the frame's top-left corner. Characters outside 0 to 7 draw
     * nothing.
     */
    public final void drawAnimatedSprite(Graphics g, int x, int y, int character,
            boolean flipped) {

        // Only characters 0 to 7 have images and state arrays; any other value skips drawing so
        // the arrays are never indexed out of range.
        switch (character) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                int flipTransform = Sprite.TRANS_NONE;
                if (flipped) {
                    flipTransform = Sprite.TRANS_MIRROR;
                }
                // Bottom-center anchoring lets (x, y) be the character's feet, whichever way it
                // faces.
                DrawUtil.drawTransformed(g, ImageStore.images[PaletteColors.characterImages[character]], x, y,
                        Graphics.BOTTOM | Graphics.HCENTER, flipTransform);
                
                // The frame's left edge; for example, with x 100 and an image 40 wide this is 80.
                int mainFrameX = x - ImageStore.images[PaletteColors.characterImages[character]]
                                                .getWidth() / 2;
                // The frame's top edge, which the overlay's y offset counts from.
                int mainFrameY = y - ImageStore.images[PaletteColors.characterImages[character]]
                                                .getHeight();

                if (effectActive[character]) {
                    if (flipped) {
                        // Mirrored, the x offset counts from the right edge and the overlay is
                        // anchored by its right side. For character 0 frame {149, 26, 66} with
                        // mainFrameX 80 and width 40, the overlay's right edge lands at 80 + 40 -
                        // 26 = 94, while unflipped its left edge is at 80 + 26 = 106.
                        DrawUtil.drawTransformed(g,
                                ImageStore.images[PaletteColors.effectFrames[character][
                                        frameSequences[character][effectFrame[character]][frameIndex[character]]][0]],
                                mainFrameX
                                        + ImageStore.images[PaletteColors.characterImages[character]]
                                                        .getWidth() - PaletteColors.effectFrames[character][
                                        frameSequences[character][effectFrame[character]][frameIndex[character]]][1],
                                mainFrameY
                                        + PaletteColors.effectFrames[character][
                                                frameSequences[character][effectFrame[character]][frameIndex[character]]][2],
                                Graphics.TOP | Graphics.RIGHT,
                                Sprite.TRANS_MIRROR);
                    } else {
                        DrawUtil.drawImage(g,
                                ImageStore.images[PaletteColors.effectFrames[character][
                                        frameSequences[character][effectFrame[character]][frameIndex[character]]][0]],
                                mainFrameX
                                        + PaletteColors.effectFrames[character][
                                                frameSequences[character][effectFrame[character]][frameIndex[character]]][1],
                                mainFrameY
                                        + PaletteColors.effectFrames[character][
                                                frameSequences[character][effectFrame[character]][frameIndex[character]]][2],
                                Graphics.TOP | Graphics.LEFT
                        );
                    }

                    // Stepping happens after drawing, so a new frame first appears on the next
                    // call; calls less than 500 ms apart keep showing the same frame.
                    if (GameClock.now
                            - frameTimes[character] >= effectDelay) {
                        frameTimes[character] = GameClock.now;

                        frameIndex[character]++;
                        // Wraps with the selected sequence's length, 4 for every current sequence.
                        if (frameIndex[character] >= frameSequences[character][effectFrame[character]].length) {
                            frameIndex[character] = 0;
                        }
                    }

                    // A duration of 0 skips this check, so the overlay keeps showing until
                    // startEffect is called again with a nonzero duration that then expires.
                    if (effectDurations[character] != 0) {
                        if (
                                GameClock.now - effectStartTimes[character] >= effectDurations[character]) {
                            // Clearing the flag leaves frameIndex and frameTimes as they are.
                            effectActive[character] = false;
                        }
                    }
                }
                break;
            }
        }

    }

    /**
     * Starts or restarts a character's overlay from now, and silently ignores characters outside 0
     * to 7. effectType must be 0 or 1, because drawAnimatedSprite indexes frameSequences with it;
     * durationMs is in GameClock milliseconds, and 0 means no time limit.
     */
    public final void startEffect(int character, int effectType,
            int durationMs) {
        switch (character) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                effectActive[character] = true;
                effectFrame[character] = effectType;
                effectDurations[character] = durationMs;
                effectStartTimes[character] = GameClock.now;
                break;
            }
        }
    }

    /**
     * Draws one frame of the flash started by captureScreen; nothing is drawn while flashing is
     * false.
     */
    public final void drawFlash(Graphics g) {
        if (flashing) {
            // flashPattern.length / 2 is 1, so the captured screen appears under steps 0 and 1 and
            // the last step shows only tiles over whatever is already drawn.
            if (flashFrame <= (flashPattern.length / 2)) {
                DrawUtil.drawImage(g, cachedScreen, Screen.width / 2, Screen.height / 2,
                        Graphics.VCENTER | Graphics.HCENTER);
            }

            // The tile passes are drawn over the captured screen, so step 1 with three passes
            // covers it most heavily.
            drawTiledBackground(g, flashPattern[flashFrame]);

            // The step advances only after 25 ms, so each step lasts one or more frames depending
            // on the frame rate.
            if (GameClock.now - flashStartTime >= flashInterval) {
                flashStartTime = GameClock.now;
                flashFrame++;
                // After the third step the flash ends and flashFrame resets, so a later capture
                // starts the pattern from its first step.
                if (flashFrame >= flashPattern.length) {
                    flashFrame = 0;
                    flashing = false;
                }
            }
        }
    }

    /**
     * Starts the flash and copies the current screen buffer into a reused image. The image is
     * created on the first call and again whenever the buffer's size changes.
     */
    public final void captureScreen() {
        // Set before copying, so the next drawFlash call shows the flash.
        flashing = true;

        if ((cachedScreen == null) || ((ScreenBuffer.getImage().getWidth() != cachedScreen.getWidth())
                || (ScreenBuffer.getImage().getHeight() != cachedScreen.getHeight()))) {
            cachedScreen = Image.createImage(ScreenBuffer.getImage().getWidth(), ScreenBuffer.getImage().getHeight());
        }

        Graphics g = cachedScreen.getGraphics();
        // Copies the whole buffer at the origin; the image matches the buffer's size, so nothing
        // is cut off.
        g.drawImage(ScreenBuffer.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
        // Restarts the pattern at its first step even if a flash was already running.
        flashFrame = 0;
    }

    /**
     * Covers the screen with image 50 tiled from (0, 0), repeated count times on top of itself;
     * count 0 or less draws nothing. Tiles on the last row and column can extend past the screen
     * edge.
     */
    public final void drawTiledBackground(Graphics g, int count) {
        for (int i = 0; i < count; ++i) {
            Image img = ImageStore.images[50];

            for (int x = 0; x < Screen.width; x += img.getWidth()) {
                for (int y = 0; y < Screen.height; y += img.getHeight()) {
                    DrawUtil.drawImage(g, img, x, y, Graphics.LEFT | Graphics.TOP);
                }
            }
        }
    }

    /**
     * Saves and restores the current color, so callers keep their drawing color after the white
     * fill.
     */
    public static void clearScreenWhite(Graphics g) {
        int color = g.getColor();
        
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, Screen.width, Screen.height);
        g.setColor(color);
    }

    /**
     * Layers are drawn back to front: background image 0, the scrolling pattern, a 180 by 100
     * panel, then images 9 and 14. On a 240 by 320 screen the panel spans (30, 100) to (210, 200),
     * and the two bars are centered at (50, 240) and (190, 240).
     */
    public final void drawMenuBackground(Graphics g, boolean drawButtons) {
        DrawUtil.drawImage(g, ImageStore.images[0], Screen.width / 2, Screen.height / 2,
                Graphics.VCENTER | Graphics.HCENTER);

        drawScrollingImage(g, ImageStore.images[191]);

        drawGradientPanel(g, ImageStore.images[4], PaletteColors.titleColor,
                PaletteColors.panelGradient, Screen.width / 2 - 90,
                Screen.height / 2 - 60, 180, 100, 0);

        DrawUtil.drawImage(g, ImageStore.images[9], Screen.width / 2, Screen.height / 2 - 75,
                Graphics.VCENTER | Graphics.HCENTER);
        DrawUtil.drawImage(g, ImageStore.images[14], Screen.width / 2, Screen.height / 2 - 10,
                Graphics.VCENTER | Graphics.HCENTER);

        // Each bar is as wide as the image drawn over it next, so the bar frames images 15 and 16.
        drawProgressBar(g, Screen.width / 2 - 70,
                Screen.height / 2 + 80, ImageStore.images[15].getWidth());
        drawProgressBar(g, Screen.width / 2 + 70,
                Screen.height / 2 + 80, ImageStore.images[16].getWidth());

        DrawUtil.drawImage(g, ImageStore.images[15], Screen.width / 2 - 70,
                Screen.height / 2 + 80, Graphics.VCENTER | Graphics.HCENTER);
        DrawUtil.drawImage(g, ImageStore.images[16], Screen.width / 2 + 70,
                Screen.height / 2 + 80, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * Draws a bar centered on (x, y) that is width pixels long: image 30 is drawn once per pixel
     * starting at x - width/2, then image 29 caps the left end and its mirror caps the right end.
     * For x 50 and width 60, copies start at 20 through 79, the left cap ends at 20 and the right
     * cap begins at 80. Image 29's height is used to center all three vertically.
     */
    public static void drawProgressBar(Graphics g, int x, int y, int width) {
        for (int i = 0; i < width; i++) {
            DrawUtil.drawImage(g, ImageStore.images[30], x - (width / 2) + i,
                    y - (ImageStore.images[29].getHeight() / 2),
                    Graphics.TOP | Graphics.LEFT);
        }
        DrawUtil.drawImage(g, ImageStore.images[29], x - (width / 2), y - (ImageStore.images[29].getHeight() / 2),
                Graphics.TOP | Graphics.RIGHT);
        DrawUtil.drawTransformed(g, ImageStore.images[29], x + (width / 2),
                y - (ImageStore.images[29].getHeight() / 2),
                Graphics.TOP | Graphics.LEFT, Sprite.TRANS_MIRROR);
    }

    public final void drawScrollingImage(Graphics g, Image scrollingImage) {
        // Two extra columns and rows keep the screen covered while the grid is shifted left and
        // up; with a 32-pixel tile on a 240-wide screen that is 240 / 32 + 2 = 9 columns, spanning
        // 288 pixels.
        for (int i = 0; i < Screen.width / scrollingImage.getWidth() + 2; i++) {
            for (int j = 0; j < Screen.height / scrollingImage.getHeight() + 2; j++) {
                DrawUtil.drawImage(g, scrollingImage, scrollX + (i * scrollingImage.getWidth()),
                        scrollY + (j * scrollingImage
                                .getHeight()), Graphics.LEFT | Graphics.TOP);
            }
        }

        // The offsets change after drawing, so the new position shows on the next call.
        if (
        GameClock.now - scrollTime >= scrollInterval) {
            scrollTime =
            GameClock.now;

            scrollX -= scrollStepX;
            scrollY -= scrollStepY;

            // Once the offset has moved one full tile, resetting to 0 draws the same picture, so
            // the wrap is invisible; the reset uses the size of whatever image is passed in.
            if (scrollingImage.getWidth() + scrollX <= 0) {
                scrollX = 0;
            }
            if (scrollingImage.getHeight() + scrollY <= 0) {
                scrollY = 0;
            }
        }

    }

    /**
     * Draws a panel whose fill is inset by half a corner so the rounded fill stays inside the
     * corner images, then mirrors one corner image into all four corners and draws one border line
     * per gradient entry. For a 16 by 16 corner at x 30, width 180, the fill starts at 38 and is
     * 165 wide.
     */
    public final void drawGradientPanel(Graphics g, Image cornerImage,
            int[] fillColor, int[][] colors, int x, int y, int width, int height,
                                        int alpha) {

        int cornerWidth = cornerImage.getWidth();
        int cornerHeight = cornerImage.getHeight();

        g.setColor(fillColor[0], fillColor[1], fillColor[2]);
        g.fillRoundRect(x + (cornerWidth / 2), y + (cornerHeight / 2), width - cornerWidth
                + 1, height - cornerHeight + 1, cornerWidth, cornerHeight);

        g.setColor(21);

        // draw corners
        DrawUtil.drawImage(g, cornerImage, x, y, Graphics.TOP | Graphics.LEFT);
        // TRANS_MIRROR gives the top-right corner, TRANS_MIRROR_ROT180 flips vertically for the
        // bottom-left, and TRANS_ROT180 gives the bottom-right.
        DrawUtil.drawTransformed(g, cornerImage, x + width, y, Graphics.TOP | Graphics.RIGHT,
                Sprite.TRANS_MIRROR);
        DrawUtil.drawTransformed(g, cornerImage, x, y + height, Graphics.BOTTOM | Graphics.LEFT,
                Sprite.TRANS_MIRROR_ROT180);
        DrawUtil.drawTransformed(g, cornerImage, x + width, y + height,
                Graphics.BOTTOM | Graphics.RIGHT, Sprite.TRANS_ROT180);

        // draw edges

        int borderDistance = 0;

        // Entry i draws a line i pixels in from each edge, so the first color is the outermost
        // line and a six-entry gradient such as panelGradient makes a six-pixel border. The lines
        // run only between the corner images.
        for (int i = 0; i < colors.length; i++) {
            g.setColor(colors[i][0], colors[i][1], colors[i][2]);
            // left line draw
            g.drawLine(x + i + borderDistance, y + cornerHeight, x + i
                    + borderDistance, y + height - cornerHeight);
            // top line draw
            g.drawLine(x + cornerWidth, y + i + borderDistance, x + width
                    - cornerWidth, y + i + borderDistance);
            // right line draw
            g.drawLine(x + width - i - 1 - borderDistance, y + cornerHeight, x
                    + width - i - 1 - borderDistance, y + height - cornerHeight);
            // bottom line draw
            g.drawLine(x + cornerWidth, y + height - i - 1 - borderDistance, x
                    + width - cornerWidth, y + height - i - 1 - borderDistance);
        }
    }

}
