/*
 * Stand-in (stubs/) for the phone game engine's device setup, which no registry serves: it takes
 * the game's settings, builds the canvas and makes it current. The game ships no sound files.
 */
package com.game.engine.core.media.audio;

import com.engine.core.app.display.Screen;
import com.engine.core.app.screen.BaseScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Sound {

    /** How many times faster than real time the engine clock runs. */
    public static int speed = 1;
    public static int color;
    public static boolean music;
    /** Frames a second of the game loop. */
    public static int fps = 15;
    public static Screen screen;

    public static void configure(int width, int color, int speed, boolean music) {
        BaseScreen.areaWidth = width;
        Sound.color = color;
        if (speed != -1)
            Sound.speed = speed;
        Sound.music = music;
    }

    /** Builds the full-screen canvas; its back buffer follows its size. */
    public static void prepare() {
        screen = new Screen();
    }

    public static void attach(MIDlet midlet) {
        Display.getDisplay(midlet).setCurrent(screen);
    }

    public static void setLevel(int framesPerSecond) {
        fps = framesPerSecond;
    }
}
