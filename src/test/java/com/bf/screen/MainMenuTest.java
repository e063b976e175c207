package com.bf.screen;

import static org.junit.Assert.assertEquals;

import com.bf.MidletHarness;
import com.bf.game.GameState;

import org.junit.Test;

public class MainMenuTest extends MidletHarness {

    @Test
    public void newGameOpensGridThenLevelMap() {
        press(FIRE);
        assertEquals(0, GameState.phase);
        assertEquals(0, GameState.subPhase);
        press(RIGHT, RIGHT, SOFT_LEFT);
        assertEquals(1, GameState.subPhase);
        press(SOFT_LEFT);
        await(new Condition() {
            public boolean holds() {
                return GameState.current == 2;
            }
        });
    }
}
