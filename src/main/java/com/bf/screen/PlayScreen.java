package com.bf.screen;

import javax.microedition.lcdui.Image;

public final class PlayScreen {

    /**
     * The more-games picture of the state 7 dialog, loaded when Options.enabled.
     */
    public static Image dialogImage;
}
