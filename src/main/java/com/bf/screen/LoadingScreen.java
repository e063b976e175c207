/*
 * Draws the loading label and a progress bar filled to step out of STEPS. StartTask raises step as
 * it loads each resident image.
 */
package com.bf.screen;

import com.bf.graphics.PaletteColors;
import com.bf.text.Strings;
import com.engine.core.app.GameCore;
import com.engine.core.app.screen.BaseScreen;

import javax.microedition.lcdui.Graphics;

/**
 * State 1: the loading text and a bar filled to step of STEPS.
 */
public final class LoadingScreen extends BaseScreen {

    public static final int STEPS = 10;
    public static int step = 0;

    public final void handleInput() {
    }

    public final void update() {
    }

    public final void render(Graphics graphics) {
        GameCore.beginPaint(graphics);
        GameCore.labelRenderer.drawLabel(graphics, Strings.statusLabels[0], BaseScreen.screenWidth / 2,
                BaseScreen.screenHeight / 2 - 10, Graphics.BOTTOM | Graphics.HCENTER, PaletteColors.white,
                PaletteColors.blueAccent);
        graphics.setColor(255, 255, 255);
        graphics.drawRect(BaseScreen.screenWidth / 2 - 80, BaseScreen.screenHeight / 2, 160, 8);
        // Multiplying before dividing keeps integer precision. Example: with seven images, after
        // the fourth, step = 4 * 10 / 7 = 5, so the bar fills 160 * 5 / 10 = 80 pixels.
        graphics.fillRect(BaseScreen.screenWidth / 2 - 80, BaseScreen.screenHeight / 2, 160 * step / STEPS, 8);
    }
}
