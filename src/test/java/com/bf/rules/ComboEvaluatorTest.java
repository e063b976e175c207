/*
 * Checks the combination code that ComboEvaluator.instance.evaluateHand gives for a hand of card
 * ranks: each code from 0 to 12 on cards in no particular order, and -1 for hands that form none.
 */
package com.bf.rules;

import static org.junit.Assert.assertEquals;

import com.bf.MidletHarness;

import java.util.Vector;

import org.junit.Test;

public class ComboEvaluatorTest extends MidletHarness {

    /**
     * Wraps each rank in a Card in the order given, without sorting, so the evaluator sees the
     * cards as passed.
     */
    private static int evaluate(int... ranks) {
        Vector cards = new Vector();
        for (int i = 0; i < ranks.length; i++)
            cards.addElement(new Card(ranks[i]));
        return ComboEvaluator.instance.evaluateHand(cards);
    }

    @Test
    public void everyCodeOnUnsortedCards() {
        assertEquals(0, evaluate(5));
        assertEquals(1, evaluate(5, 5));
        assertEquals(2, evaluate(12, 12, 12));
        assertEquals(3, evaluate(3, 5, 5, 5));
        assertEquals(4, evaluate(3, 5, 3, 5, 5));
        assertEquals(5, evaluate(8, 9, 9, 8, 9, 8));
        assertEquals(6, evaluate(3, 9, 8, 9, 8, 4, 9, 8));
        assertEquals(7, evaluate(4, 9, 5, 8, 9, 8, 4, 9, 8, 5));
        assertEquals(8, evaluate(3, 5, 4, 3, 5, 4));
        assertEquals(9, evaluate(7, 3, 5, 4, 6));
        assertEquals(10, evaluate(5, 5, 5, 5));
        assertEquals(11, evaluate(13, 14));
        assertEquals(12, evaluate(3, 5, 5, 4, 5, 5));
        // Two different hands both give 12, so code 12 covers more than one card count.
        assertEquals(12, evaluate(3, 5, 5, 4, 5, 3, 4, 5));
    }

    @Test
    public void noCombination() {
        assertEquals(-1, evaluate(5, 4));
        assertEquals(-1, evaluate(5, 5, 4, 4));
        assertEquals(-1, evaluate(12, 11, 10, 9, 8));
        assertEquals(-1, evaluate(12, 12, 12, 11, 11, 11));
        assertEquals(-1, evaluate(9, 9, 9, 7, 7, 7));
    }
}
