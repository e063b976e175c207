/*
 * Stand-in (stubs/) for the phone game engine's canvas, which no registry serves: a full-screen
 * Canvas that shows the back buffer and turns key presses into BaseScreen key bits.
 */
package com.engine.core.app.display;

import com.engine.core.app.display.buffer.ScreenBuffer;
import com.engine.core.app.screen.BaseScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Screen extends Canvas {

    public static int width;
    public static int height;

    public Screen() {
        setFullScreenMode(true);
        sizeChanged(getWidth(), getHeight());
    }

    protected void sizeChanged(int w, int h) {
        width = w;
        height = h;
        BaseScreen.setSize(w, h);
    }

    protected void paint(Graphics g) {
        g.drawImage(ScreenBuffer.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /** Digits are bits 0-9, UP 10, DOWN 11, LEFT 12, RIGHT 13, FIRE 14, soft keys 15 and 16. */
    protected void keyPressed(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            BaseScreen.press(1 << (keyCode - KEY_NUM0));
        } else if (keyCode == -6) {
            BaseScreen.press(1 << 15);
        } else if (keyCode == -7) {
            BaseScreen.press(1 << 16);
        } else {
            switch (getGameAction(keyCode)) {
                case UP: BaseScreen.press(1 << 10); break;
                case DOWN: BaseScreen.press(1 << 11); break;
                case LEFT: BaseScreen.press(1 << 12); break;
                case RIGHT: BaseScreen.press(1 << 13); break;
                case FIRE: BaseScreen.press(1 << 14); break;
            }
        }
    }
}
