/*
 * Stand-in (stubs/) for the phone game engine's back buffer, which no registry serves.
 */
package com.engine.core.app.display.buffer;

import com.engine.core.app.display.Screen;

import javax.microedition.lcdui.Image;

public final class ScreenBuffer {

    private static Image image;

    /** The off-screen image the frame is drawn into, as large as the canvas. */
    public static Image getImage() {
        if (image == null || image.getWidth() != Screen.width || image.getHeight() != Screen.height)
            image = Image.createImage(Screen.width, Screen.height);
        return image;
    }
}
