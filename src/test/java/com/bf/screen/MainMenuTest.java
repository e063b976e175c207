/*
 * Drives the started game through the harness's key presses and checks the static state they leave
 * in GameState, GameProgress, LoadingScreen and the text renderer. Each test expects to begin on
 * the main menu with choice 0, as the first test asserts. Menu choices are reached by counting
 * RIGHT and LEFT presses, so a change to the menu order or its skipping rules shifts them all.
 */
package com.bf.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bf.MidletHarness;
import com.bf.assets.GameConstants;
import com.bf.data.GameProgress;
import com.bf.game.GameState;
import com.bf.midlet.BF_MIDlet;
import com.bf.text.Strings;
import com.engine.core.app.GameCore;
import com.engine.core.app.display.Screen;
import com.engine.core.app.resource.ImageStore;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest extends MidletHarness {

    /** New game without a save: the grid, character 3, then the level map. */
    private static void newGame() {
        press(FIRE, RIGHT, RIGHT, RIGHT, SOFT_LEFT);
    }

    @Test
    public void startLoadsThenOpensTheMainMenu() {
        // The canvas must be 240 by 320 for the pixel sample below to land on the loading bar.
        assertEquals(240, Screen.width);
        assertEquals(320, Screen.height);
        assertNotNull(ImageStore.images[0]);
        assertNotNull(ImageStore.images[191]);
        assertEquals(LoadingScreen.STEPS, LoadingScreen.step);
        assertEquals(-1, GameState.phase);
        assertEquals(-1, GameState.state);
        assertEquals(0, GameState.choice);

        // The loading screen's bar is filled to its step.
        Image image = Image.createImage(240, 320);
        new LoadingScreen().render(image.getGraphics());
        int[] pixel = new int[1];
        // Samples one pixel near the bar's right end: white once every step has run, and the
        // cleared colour 0 after step is reset to 0.
        image.getRGB(pixel, 0, 1, 200 - 2, 164, 1, 1);
        assertEquals(0xffffff, pixel[0] & 0xffffff);
        LoadingScreen.step = 0;
        new LoadingScreen().render(image.getGraphics());
        image.getRGB(pixel, 0, 1, 200 - 2, 164, 1, 1);
        assertEquals(0, pixel[0] & 0xffffff);
    }

    @Test
    public void menuHighlightWrapsAndSkipsContinueWithoutASave() {
        // Without a save, choice 1 is skipped: RIGHT goes from 0 to 2, LEFT twice goes 2, 0, then
        // wraps to 6, and RIGHT from 6 wraps to 0.
        press(RIGHT);
        assertEquals(2, GameState.choice);
        press(LEFT, LEFT);
        assertEquals(6, GameState.choice);
        press(RIGHT);
        assertEquals(0, GameState.choice);

        newGame();
        // Leaving the map returns to the menu on choice 1, which a save now makes selectable, so
        // LEFT then RIGHT lands back on it.
        press(SOFT_RIGHT, SOFT_LEFT);
        assertEquals(-1, GameState.phase);
        assertEquals(1, GameState.choice);
        press(LEFT, RIGHT);
        assertEquals(1, GameState.choice);
    }

    @Test
    public void newGameOverASaveAsksBeforeResetting() {
        newGame();
        assertEquals(3, GameProgress.getInstance().getCharacter());
        assertEquals(1, GameState.subPhase);
        // Back on the menu, LEFT moves to choice 0; FIRE raises the confirm (state 0), which
        // SOFT_RIGHT declines with the save kept.
        press(SOFT_RIGHT, SOFT_LEFT, LEFT, FIRE);
        assertEquals(0, GameState.state);
        press(SOFT_RIGHT);
        assertEquals(-1, GameState.phase);
        assertTrue(GameProgress.getInstance().hasSavedGame());

        // Confirming with SOFT_LEFT clears the save and opens the grid afresh.
        press(FIRE, SOFT_LEFT);
        assertFalse(GameProgress.getInstance().hasSavedGame());
        assertEquals(0, GameState.phase);
        assertEquals(0, GameState.subPhase);
        assertEquals(-1, GameState.state);
    }

    @Test
    public void gridSelectionWrapsAndBackAsksToLeave() {
        // Left from 0 wraps to 7; down is four single steps, so 7 becomes 3.
        press(FIRE, LEFT, DOWN, SOFT_RIGHT);
        // SOFT_RIGHT on the grid raises the leave prompt, state 2; a second SOFT_RIGHT cancels it,
        // and SOFT_LEFT then confirms the highlighted character 3.
        assertEquals(2, GameState.state);
        press(SOFT_RIGHT);
        assertEquals(-1, GameState.state);
        assertEquals(0, GameState.subPhase);
        press(SOFT_LEFT);
        assertEquals(3, GameProgress.getInstance().getCharacter());
        assertEquals(1, GameState.subPhase);
    }

    @Test
    public void progressSurvivesARestartAndContinueStartsTheLevel() {
        newGame();
        // After the restart the highlight starts on choice 1, and FIRE opens the map rather than
        // the grid.
        restart();
        assertEquals(3, GameProgress.getInstance().getCharacter());
        assertEquals(1, GameState.choice);
        press(FIRE);
        assertEquals(0, GameState.phase);
        assertEquals(1, GameState.subPhase);
        press(SOFT_LEFT);
        awaitTable();
    }

    @Test
    public void moreGamesRequestsTheLinkAndExits() {
        // RIGHT reaches choice 2 because choice 1 is skipped without a save.
        press(RIGHT, FIRE);
        awaitDestroyed();
        await(new Condition() {
            public boolean holds() {
                return lastMessage != null && lastMessage.endsWith("http://localhost/more-games");
            }
        });
    }

    @Test
    public void settingsSetsTheSoundFlag() {
        // Choice 3; SOFT_LEFT sets the flag and SOFT_RIGHT clears it, each returning to the menu.
        press(RIGHT, RIGHT, FIRE);
        assertEquals(3, GameState.phase);
        press(SOFT_LEFT);
        assertTrue(GameConstants.paused);
        assertEquals(-1, GameState.phase);
        press(FIRE, SOFT_RIGHT);
        assertFalse(GameConstants.paused);
        assertEquals(-1, GameState.phase);
    }

    @Test
    public void helpAndAboutScrollTheirText() {
        // Scroll box 0 starts at its top; UP twice clamps at 0. Help and About use different text,
        // so box 0 resets before About's DOWN.
        press(RIGHT, RIGHT, RIGHT, FIRE, DOWN);
        assertEquals(4, GameState.phase);
        assertEquals(1, GameCore.textRenderer.getScrollState(0)[0]);
        press(UP, UP);
        assertEquals(0, GameCore.textRenderer.getScrollState(0)[0]);
        press(SOFT_RIGHT, RIGHT, FIRE, DOWN);
        assertEquals(5, GameState.phase);
        assertEquals(1, GameCore.textRenderer.getScrollState(0)[0]);
        press(SOFT_RIGHT);
        assertEquals(-1, GameState.phase);
    }

    @Test
    public void exitAsksThenShowsTheMoreGamesDialog() {
        // LEFT from 0 wraps to choice 6.
        press(LEFT, FIRE);
        assertEquals(1, GameState.state);
        press(SOFT_RIGHT);
        assertEquals(-1, GameState.state);
        press(FIRE, SOFT_LEFT);
        assertEquals(7, GameState.state);
        assertNotNull(PlayScreen.dialogImage);
        press(SOFT_RIGHT);
        awaitDestroyed();
    }

    @Test
    public void exitWithoutALinkQuits() {
        start();
        // Confirming exit here ends the game with no state 7 dialog in between.
        press(LEFT, FIRE, SOFT_LEFT);
        awaitDestroyed();
    }

    @Test
    public void pauseThenStartKeepsThePlace() throws Exception {
        press(RIGHT);
        BF_MIDlet midlet = BF_MIDlet.instance;
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        press(RIGHT);
        // The highlight moved from 2 to 3, so pausing and starting kept it, and the MIDlet
        // instance is unchanged.
        assertEquals(3, GameState.current);
        assertEquals(3, GameState.choice);
        assertEquals(midlet, BF_MIDlet.instance);
    }
}
