/*
 * Stand-in (stubs/): the engine's second name for ImageDrawer, the same code.
 */
package com.engine.gfx.draw;

import com.engine.render.util.ImageDrawer;

public class DrawUtil extends ImageDrawer {
}
