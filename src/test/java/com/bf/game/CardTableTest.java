/*
 * Drives the card table and its menu through real key presses in the emulator. The tests check the
 * package-visible fields of CardTable and MenuScreen, game state and saved progress. Each test
 * starts from a fresh MIDlet through the harness's @Before.
 */
package com.bf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bf.MidletHarness;
import com.bf.assets.GameConstants;
import com.bf.data.GameProgress;
import com.bf.midlet.BF_MIDlet;
import com.bf.rules.Card;
import com.bf.text.Strings;
import com.engine.core.app.GameCore;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class CardTableTest extends MidletHarness {

    private static CardTable table() {
        return BF_MIDlet.instance.cardTable;
    }

    /** From the main menu, the first level of a new game or, with a save, the level map's pick. */
    private static void toTable(boolean saved) {
        // A new game needs one more SOFT_LEFT than one with a save. Dealing happens after the
        // table state loads, so the test also waits until the hand holds 17 cards.
        press(FIRE);
        if (!saved)
            press(SOFT_LEFT);
        press(SOFT_LEFT);
        awaitTable();
        await(new Condition() {
            public boolean holds() {
                return table().hand.size() == 17;
            }
        });
    }

    private static int rank(int i) {
        return ((Card) table().hand.elementAt(i)).getRank();
    }

    @Test
    public void dealsSeventeenSortedCardsAndPrompts() {
        toTable(false);
        for (int i = 1; i < 17; i++)
            assertTrue(rank(i - 1) >= rank(i));
        assertEquals(Strings.taunts[2][0], table().message);
    }

    @Test
    public void keysRaisePlayAndPass() {
        toTable(false);
        // The first and the last card differ in rank, so together they are no combination.
        press(UP, LEFT, UP, FIRE);
        // LEFT from card 0 wraps to the last card, 16.
        assertEquals(16, table().cursor);
        assertEquals(2, table().raised.size());
        assertEquals(Strings.taunts[1][0], table().message);
        assertEquals(17, table().hand.size());

        // DOWN lowers card 16 and leaves card 0 raised alone. Played alone, it gives pattern 0,
        // and the cursor is clamped from 16 to 15.
        press(DOWN, FIRE);
        assertEquals(16, table().hand.size());
        assertEquals(Strings.handPatterns[0][0], table().message);
        assertEquals(15, table().cursor);

        // RIGHT from 15 wraps to 0 with 16 cards. Passing then clears the raise, so the FIRE after
        // it plays nothing.
        press(RIGHT, UP, SOFT_LEFT);
        assertEquals(0, table().cursor);
        assertTrue(table().raised.isEmpty());
        assertTrue(Arrays.asList(Strings.taunts[0]).contains(table().message));
        press(FIRE);
        assertEquals(16, table().hand.size());
    }

    @Test
    public void inGameMenuContinuesSetsSoundShowsHelpAndLeaves() {
        toTable(false);
        MenuScreen menu = BF_MIDlet.instance.menuScreen;
        press(SOFT_RIGHT);
        assertTrue(menu.open);
        // The open menu takes UP, so the hand stays untouched.
        press(UP);
        assertEquals(17, table().hand.size());
        press(DOWN, FIRE);
        assertFalse(menu.open);

        press(SOFT_RIGHT, DOWN, FIRE);
        assertEquals(1, menu.page);
        press(SOFT_LEFT);
        assertTrue(GameConstants.paused);
        // After the sound page closes, the selection is still entry 1. DOWN moves to help, FIRE
        // opens it, and DOWN scrolls by one line.
        press(DOWN, FIRE, DOWN);
        assertEquals(2, menu.page);
        assertEquals(1, GameCore.textRenderer.getScrollState(0)[0]);
        // Leaves help, moves to the last entry and confirms it, which returns to the main menu.
        press(SOFT_RIGHT, DOWN, FIRE);
        awaitMenu(null);
        assertEquals(-1, GameState.phase);
        // Leaving the table unloaded the menu: the next round starts with it closed.
        assertFalse(menu.open);
        assertEquals(-1, menu.page);
    }

    @Test
    public void emptyHandWinsTheLevel() {
        toTable(false);
        // Each pair raises the card under the cursor and plays it alone. After 17 plays the hand
        // is empty and the round is won.
        for (int i = 0; i < 17; i++)
            press(UP, FIRE);
        awaitMenu(null);
        assertEquals(0, GameState.phase);
        assertEquals(1, GameState.subPhase);
        assertEquals(1, GameProgress.getInstance().getProgress());
    }

    @Test
    public void roundAfterAllLevelsClearedRecordsNothingNew() throws Exception {
        // Seeds a save with character 2 and all 8 levels cleared. The restart makes GameProgress
        // read it, and clearLevel then keeps the progress at 8.
        RecordStore store = RecordStore.openRecordStore("bf_progress", true);
        store.addRecord(new byte[] {2, 8}, 0, 2);
        store.closeRecordStore();
        restart();
        // The free-choice cursor moves over the cleared levels.
        toTable(true);
        for (int i = 0; i < 17; i++)
            press(UP, FIRE);
        awaitMenu(null);
        assertEquals(8, GameProgress.getInstance().getProgress());
        assertEquals(2, GameProgress.getInstance().getCharacter());
    }
}
