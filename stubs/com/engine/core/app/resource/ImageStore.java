/*
 * Stand-in (stubs/) for the phone game engine's image loader, which no registry serves.
 * Image N is read from the resource /N.png into ImageCache.images[N].
 */
package com.engine.core.app.resource;

import com.game.engine.core.graphics.ImageCache;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class ImageStore extends ImageCache {

    /** Loads each Integer index in the Vector that is not loaded yet. */
    public static void load(Vector indices) {
        for (int i = 0; i < indices.size(); i++) {
            int index = ((Integer) indices.elementAt(i)).intValue();
            if (images[index] == null) {
                try {
                    images[index] = Image.createImage("/" + index + ".png");
                } catch (IOException e) {
                    throw new RuntimeException("image " + index + ": " + e);
                }
            }
        }
    }

    /** Drops each index in the Vector, except the resident spriteIndices. */
    public static void release(Vector indices) {
        for (int i = 0; i < indices.size(); i++) {
            int index = ((Integer) indices.elementAt(i)).intValue();
            boolean resident = false;
            for (int j = 0; j < spriteIndices.length; j++)
                resident |= spriteIndices[j] == index;
            if (!resident)
                images[index] = null;
        }
    }
}
