/*
 * Deals and plays one round of the card game. deal draws 17 cards from a 54-card deck and sorts
 * them by descending rank. Each frame, handleInput either passes every key to the open in-game
 * menu or moves the cursor, raises or lowers a card, plays, passes, or opens the menu. play
 * removes a valid combination from the hand. When the hand is empty it records the cleared level
 * and asks the app to switch state. hand, raised, cursor and message are shared with render, which
 * draws the table and then the menu above it.
 */
package com.bf.game;

import com.bf.data.GameProgress;
import com.bf.graphics.GraphicsRenderer;
import com.bf.graphics.PaletteColors;
import com.bf.midlet.BF_MIDlet;
import com.bf.rules.Card;
import com.bf.rules.ComboEvaluator;
import com.bf.text.Strings;
import com.engine.core.app.GameCore;
import com.engine.core.app.resource.ImageStore;
import com.engine.core.app.screen.BaseScreen;
import com.engine.render.util.ImageDrawer;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * State 2: the player's hand of 17 cards. Cards are raised and played as one combination at a
 * time; an empty hand wins the round. The in-game menu opens over the table.
 */
public final class CardTable extends BaseScreen {
    /**
     * Indexed by Card rank. Entries 13 and 14 are the two jokers.
     */
    private static final String[] rankNames = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A",
            "2", "\u5c0f", "\u5927"};
    private static final int HAND_SIZE = 17;
    private static final int CARD_WIDTH = 28;
    private static final int CARD_HEIGHT = 44;
    /**
     * Image 0 is resident; image 28 is the corner of the message panel.
     */
    private static Vector imageIndices = new Vector();

    static {
        // Lives in a static block because the vector is static and shared by load and the static
        // unload.
        imageIndices.addElement(new Integer(28));
    }

    Vector hand = new Vector();
    Vector raised = new Vector();
    int cursor = 0;
    String message = "";

    public final void load() {
        ImageStore.load(imageIndices);
    }

    public static void unload() {
        ImageStore.release(imageIndices);
    }

    /**
     * Deals a new round: 17 cards of a shuffled deck, sorted.
     */
    public final void deal() {
        // 13 ranks times 4 copies makes 52 cards, and the two jokers make 54. Card stores no suit,
        // so equal-rank cards are told apart only by object identity. Card keeps Object's equals,
        // so contains and removeElement match that exact card.
        Vector deck = new Vector();
        for (int rank = 0; rank < 13; rank++)
            for (int suit = 0; suit < 4; suit++)
                deck.addElement(new Card(rank));
        deck.addElement(new Card(13));
        deck.addElement(new Card(14));

        Vector cards = new Vector();
        // Each picked card is removed from the deck, so no card can be dealt twice in one round.
        for (int i = 0; i < HAND_SIZE; i++) {
            int pick = GameCore.random(deck.size());
            cards.addElement(deck.elementAt(pick));
            deck.removeElementAt(pick);
        }
        sortCards(cards);
        this.raised = new Vector();
        this.cursor = 0;
        this.message = Strings.taunts[2][0];
        this.hand = cards;
    }

    /**
     * Sorts in place by descending rank.
     */
    public final void sortCards(Vector cards) {
        // Insertion sort. The strict less-than leaves equal ranks in their current order. Example:
        // ranks [3, 12, 3] become [12, 3, 3].
        for (int i = 1; i < cards.size(); i++) {
            Card card = (Card) cards.elementAt(i);
            int j = i;
            while (j > 0 && ((Card) cards.elementAt(j - 1)).getRank() < card.getRank()) {
                cards.setElementAt(cards.elementAt(j - 1), j);
                j--;
            }
            cards.setElementAt(card, j);
        }
    }

    public final void handleInput() {
        MenuScreen menu = BF_MIDlet.instance.menuScreen;
        // While the menu is open it takes every key, so the hand cannot change under it.
        if (menu.open) {
            menu.handleInput();
            return;
        }
        // Covers a hand that is empty before the first deal or after the last play. Without it,
        // elementAt would fail.
        if (this.hand.isEmpty())
            return;
        Card card = (Card) this.hand.elementAt(this.cursor);
        if ((BaseScreen.isKeyPressed(4096)) || (BaseScreen.isKeyPressed(16))) {
            // Wraps around. With 17 cards, moving left from 0 gives (0 + 17 - 1) % 17 = 16.
            this.cursor = (this.cursor + this.hand.size() - 1) % this.hand.size();
        } else if ((BaseScreen.isKeyPressed(8192)) || (BaseScreen.isKeyPressed(64))) {
            this.cursor = (this.cursor + 1) % this.hand.size();
        } else if ((BaseScreen.isKeyPressed(1024)) || (BaseScreen.isKeyPressed(4))) {
            // The contains check keeps a card from being raised twice.
            if (!this.raised.contains(card))
                this.raised.addElement(card);
        } else if ((BaseScreen.isKeyPressed(2048)) || (BaseScreen.isKeyPressed(256))) {
            // Does nothing if the card is not raised.
            this.raised.removeElement(card);
        } else if ((BaseScreen.isKeyPressed(16384)) || (BaseScreen.isKeyPressed(32))) {
            play();
        } else if ((BaseScreen.isKeyPressed(32768)) || (BaseScreen.isKeyPressed(2))) {
            this.raised.removeAllElements();
            this.message = Strings.taunts[0][GameCore.random(Strings.taunts[0].length)];
        } else if ((BaseScreen.isKeyPressed(65536)) || (BaseScreen.isKeyPressed(8))) {
            menu.open = true;
        }
    }

    /**
     * Plays the raised cards when they form a combination, and wins the round with the last.
     */
    private void play() {
        // With nothing raised, playing does nothing and the message stays the same.
        if (this.raised.isEmpty())
            return;
        Vector cards = new Vector();
        for (int i = 0; i < this.raised.size(); i++)
            cards.addElement(this.raised.elementAt(i));
        int code = ComboEvaluator.instance.evaluateHand(cards);
        // -1 means the raised cards form no combination. They stay raised so the player can adjust
        // them.
        if (code == -1) {
            this.message = Strings.taunts[1][0];
            return;
        }
        for (int i = 0; i < cards.size(); i++)
            this.hand.removeElement(cards.elementAt(i));
        this.raised.removeAllElements();
        this.message = Strings.handPatterns[code][0];
        // Keeps the cursor on a card. Example: with 17 cards, cursor 16, playing one card leaves
        // 16 cards, so the cursor moves to 15. With an empty hand, Math.max keeps it at 0.
        if (this.cursor >= this.hand.size())
            this.cursor = Math.max(0, this.hand.size() - 1);
        // Phase 0 with sub-phase 1, no dialog (state -1), and current 3 leads to the main menu.
        if (this.hand.isEmpty()) {
            // The round is won: the level map shows the new progress.
            GameProgress.getInstance().clearLevel();
            GameState.phase = 0;
            GameState.subPhase = 1;
            GameState.state = -1;
            GameState.current = 3;
            BF_MIDlet.enterState();
        }
    }

    public final void update() {
    }

    public final void render(Graphics graphics) {
        GameCore.beginPaint(graphics);
        ImageDrawer.drawImage(graphics, ImageStore.images[0], BaseScreen.screenWidth / 2,
                BaseScreen.screenHeight / 2, 3);

        GraphicsRenderer.instance.drawGradientPanel(graphics, ImageStore.images[28], PaletteColors.buttonColor,
                PaletteColors.buttonGradient, BaseScreen.areaX + 20, BaseScreen.areaY + 110, 200, 50, 0);
        GameCore.textRenderer.drawText(graphics, this.message, BaseScreen.areaX + 27, BaseScreen.areaY + 117,
                186, 36, PaletteColors.white, PaletteColors.blueAccent, 0);

        // The hand overlaps in one row across the area; raised cards stand 12 pixels higher.
        Vector cards = this.hand;
        // Spreads the hand over the area. The Math.max guard avoids dividing by zero when one card
        // is left. Example: if areaWidth were 240 with 17 cards, (240 - 16 - 28) / 16 = 12, so the
        // cards overlap. With 5 cards, 49 is capped to 28, so the cards just touch.
        int step = (BaseScreen.areaWidth - 16 - CARD_WIDTH) / Math.max(1, cards.size() - 1);
        if (step > CARD_WIDTH)
            step = CARD_WIDTH;
        for (int i = 0; i < cards.size(); i++) {
            Card card = (Card) cards.elementAt(i);
            int x = BaseScreen.areaX + 8 + i * step;
            int y = BaseScreen.areaY + 250 - (this.raised.contains(card) ? 12 : 0);
            graphics.setColor(255, 255, 255);
            graphics.fillRect(x, y, CARD_WIDTH, CARD_HEIGHT);
            graphics.setColor(0, 0, 0);
            graphics.drawRect(x, y, CARD_WIDTH, CARD_HEIGHT);
            // Rank 14, the big joker, is drawn in red. Every other rank is drawn in black.
            graphics.setColor(card.getRank() == 14 ? 0xff0000 : 0);
            graphics.drawString(rankNames[card.getRank()], x + 2, y + 2, Graphics.TOP | Graphics.LEFT);
            // A small triangle under the card marks the cursor.
            if (i == this.cursor) {
                graphics.setColor(PaletteColors.blueAccent[0], PaletteColors.blueAccent[1],
                        PaletteColors.blueAccent[2]);
                graphics.fillTriangle(x + 6, y + CARD_HEIGHT + 10, x + 2, y + CARD_HEIGHT + 4, x + 10,
                        y + CARD_HEIGHT + 4);
            }
        }

        // Drawn last so the menu covers the table.
        if (BF_MIDlet.instance.menuScreen.open)
            BF_MIDlet.instance.menuScreen.render(graphics);
    }
}
