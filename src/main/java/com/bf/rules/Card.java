package com.bf.rules;

/**
 * A card of the 54-card deck. Ranks 0 to 11 are 3 up to A, 12 is the 2, 13 the small joker and
 * 14 the big joker.
 */
public final class Card {

    private final int rank;

    public Card(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }
}
