/*
 * Stand-in (stubs/) for the phone game engine's image cache, which no registry serves.
 * ImageStore extends it, so ImageStore.images is this same array.
 */
package com.game.engine.core.graphics;

import javax.microedition.lcdui.Image;

public class ImageCache {

    public static Image[] images;

    /** Indices that stay loaded: ImageStore.release never drops them. */
    public static int[] spriteIndices = new int[0];
}
