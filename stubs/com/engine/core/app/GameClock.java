/*
 * Stand-in (stubs/) for the phone game engine's clock, which no registry serves: milliseconds,
 * kept current by the game's worker thread.
 */
package com.engine.core.app;

public final class GameClock {

    public static long now;
}
