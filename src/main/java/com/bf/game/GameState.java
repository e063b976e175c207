package com.bf.game;

/**
 * The app state and the main menu's position. current is 1 while loading, 2 at the card table
 * and 3 on the main menu; enter() marks a change of current for the game loop, which then
 * loads the screens of the new state.
 */
public final class GameState {

    public static volatile int current;
    public static volatile boolean changed;

    /**
     * The main menu: the highlighted entry, the dialog shown over the page (-1 for none), the
     * page and its step.
     */
    public static int choice;
    public static int state;
    public static int phase;
    public static int subPhase;

    public void enter() {
        changed = true;
    }
}
