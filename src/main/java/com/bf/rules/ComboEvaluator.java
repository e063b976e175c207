/*
 * Sorts a selection of cards through the shared card table, then tests it against a fixed sequence
 * of combination patterns and returns the code of the first one that matches. Each stage runs only
 * while the result is still -1, so the order of the stages decides which code wins when a hand
 * fits more than one pattern. The run checks compare a group's rank with the next group's rank
 * plus one, so they expect cards ordered from highest to lowest rank.
 */
package com.bf.rules;

import com.bf.midlet.BF_MIDlet;

import java.util.Vector;

/**
 * Classifies a selection of cards into a combination code, or -1 when the cards form no combination.
 */
public final class ComboEvaluator {
    /**
     * Created by the static initializer; any later construction replaces it, because the
     * constructor assigns itself here.
     */
    public static ComboEvaluator instance = new ComboEvaluator();

    /**
     * Returns 0 to 12 for a recognised combination or -1 otherwise; every index below refers to
     * positions after the sortCards call.
     */
    public final int evaluateHand(Vector cards) {
        // An empty vector is never passed in; it would pass the triple-run test below as code 5.
        BF_MIDlet.instance.cardTable.sortCards(cards);
        int result = -1;
        byte combo;
        // a single card
        if (cards.size() == 1) {
            combo = 0;
        } else {
            combo = -1;
        }

        // Each stage puts its candidate in combo and copies it into result only when it is not -1,
        // which makes every later stage skip itself.
        if (combo != -1) {
            result = combo;
        }

        // two cards of equal rank
        if (result == -1) {
            if (cards.size() == 2 && ((Card)cards.elementAt(0)).getRank() == ((Card)cards.elementAt(1)).getRank()) {
                combo = 1;
            } else {
                combo = -1;
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // one or more consecutive groups of three equal cards
        if (result == -1) {
            combo = -1;
            if (cards.size() % 3 == 0) {
                boolean valid = true;
                // One group is a plain triple (code 2); unlike the chained form below, it accepts
                // rank 12.
                if (cards.size() / 3 == 1) {
                    if (((Card)cards.elementAt(0)).getRank() == ((Card)cards.elementAt(1)).getRank() && ((Card)cards.elementAt(1)).getRank() == ((Card)cards.elementAt(2)).getRank()) {
                        valid = true;
                    } else {
                        valid = false;
                    }

                    if (valid) {
                        combo = 2;
                    }
                } else {
                    // Each triple must be three equal cards other than rank 12, and every triple
                    // except the last must be one rank above the next. Example: 9,9,9,8,8,8 gives
                    // 9 == 8 + 1 for group 0, group 1 only needs equality, so the code is 5.
                    for(int group = 0; group < cards.size() / 3; ++group) {
                        if (((Card)cards.elementAt(group * 3)).getRank() == ((Card)cards.elementAt(group * 3 + 1)).getRank() && ((Card)cards.elementAt(group * 3 + 1)).getRank() == ((Card)cards.elementAt(group * 3 + 2)).getRank() && ((Card)cards.elementAt(group * 3)).getRank() != 12) {
                            if (group < cards.size() / 3 - 1 && ((Card)cards.elementAt(group * 3)).getRank() != ((Card)cards.elementAt((group + 1) * 3)).getRank() + 1) {
                                valid = false;
                                break;
                            }
                        } else {
                            valid = false;
                            break;
                        }
                    }

                    if (valid) {
                        combo = 5;
                    }
                }
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // three equal cards plus one other card, alone or in consecutive groups
        if (result == -1) {
            combo = -1;
            if (cards.size() % 4 == 0) {
                boolean valid = true;
                // Needs cards 0 to 2 equal and card 3 different, so four equal cards fail here and
                // fall through to code 10.
                if (cards.size() / 4 == 1) {
                    if (((Card)cards.elementAt(0)).getRank() == ((Card)cards.elementAt(1)).getRank() && ((Card)cards.elementAt(1)).getRank() == ((Card)cards.elementAt(2)).getRank() && ((Card)cards.elementAt(2)).getRank() != ((Card)cards.elementAt(3)).getRank()) {
                        valid = true;
                    } else {
                        valid = false;
                    }

                    if (valid) {
                        combo = 3;
                    }
                } else {
                    // With n = size / 4 groups, triples are read from the first 3n positions and
                    // the last n cards are never compared; eight cards give triples at 0-2 and
                    // 3-5, while 6 and 7 only count towards the size.
                    for(int group = 0; group < cards.size() / 4; ++group) {
                        if (((Card)cards.elementAt(group * 3)).getRank() == ((Card)cards.elementAt(group * 3 + 1)).getRank() && ((Card)cards.elementAt(group * 3 + 1)).getRank() == ((Card)cards.elementAt(group * 3 + 2)).getRank() && ((Card)cards.elementAt(group * 3)).getRank() != 12) {
                            if (group < cards.size() / 4 - 1 && ((Card)cards.elementAt(group * 3)).getRank() != ((Card)cards.elementAt((group + 1) * 3)).getRank() + 1) {
                                valid = false;
                                break;
                            }
                        } else {
                            valid = false;
                            break;
                        }
                    }

                    if (valid) {
                        combo = 6;
                    }
                }
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // three equal cards plus a pair, alone or in consecutive groups
        if (result == -1) {
            combo = -1;
            if (cards.size() % 5 == 0) {
                boolean valid = true;
                // Five cards need a triple at 0-2 and a pair at 3-4 of a different rank (code 4).
                if (cards.size() / 5 == 1) {
                    if (((Card)cards.elementAt(0)).getRank() == ((Card)cards.elementAt(1)).getRank() && ((Card)cards.elementAt(1)).getRank() == ((Card)cards.elementAt(2)).getRank() && ((Card)cards.elementAt(2)).getRank() != ((Card)cards.elementAt(3)).getRank() && ((Card)cards.elementAt(3)).getRank() == ((Card)cards.elementAt(4)).getRank()) {
                        valid = true;
                    } else {
                        valid = false;
                    }

                    if (valid) {
                        combo = 4;
                    }
                } else {
                    // With n = size / 5, triple g sits at 3g to 3g+2 and its pair at 3n+2g and
                    // 3n+2g+1. Example: ten cards put triples at 0-2 and 3-5 and pairs at 6-7 and
                    // 8-9; triples must fall by one rank, pairs only need equal cards.
                    for(int group = 0; group < cards.size() / 5; ++group) {
                        if (((Card)cards.elementAt(group * 3)).getRank() == ((Card)cards.elementAt(group * 3 + 1)).getRank() && ((Card)cards.elementAt(group * 3 + 1)).getRank() == ((Card)cards.elementAt(group * 3 + 2)).getRank() && ((Card)cards.elementAt((group << 1) + cards.size() / 5 * 3)).getRank() == ((Card)cards.elementAt((group << 1) + cards.size() / 5 * 3 + 1)).getRank() && ((Card)cards.elementAt(group * 3)).getRank() != 12) {
                            if (group < cards.size() / 5 - 1 && ((Card)cards.elementAt(group * 3)).getRank() != ((Card)cards.elementAt((group + 1) * 3)).getRank() + 1) {
                                valid = false;
                                break;
                            }
                        } else {
                            valid = false;
                            break;
                        }
                    }

                    if (valid) {
                        combo = 7;
                    }
                }
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // three or more consecutive pairs
        if (result == -1) {
            combo = -1;
            if (cards.size() % 2 == 0) {
                // Needs at least three pairs, so four cards skip this test.
                if (cards.size() / 2 >= 3) {
                    boolean valid = true;

                    for(int pair = 0; pair < cards.size() / 2; ++pair) {
                        // Every pair except the last must be one rank above the next and not rank
                        // 12, and each pair must hold two equal cards; 6,6,5,5,4,4 gives code 8.
                        if (pair < cards.size() / 2 - 1 && (((Card)cards.elementAt(pair << 1)).getRank() != ((Card)cards.elementAt(pair + 1 << 1)).getRank() + 1 || ((Card)cards.elementAt(pair << 1)).getRank() == 12)) {
                            valid = false;
                            break;
                        }

                        if (((Card)cards.elementAt(pair << 1)).getRank() != ((Card)cards.elementAt((pair << 1) + 1)).getRank()) {
                            valid = false;
                            break;
                        }
                    }

                    if (valid) {
                        combo = 8;
                    }
                }
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // five or more cards of consecutive rank
        if (result == -1) {
            combo = -1;
            // Every card except the last must be one rank above the next and not rank 12, so
            // 9,8,7,6,5 gives code 9 while any repeated rank fails.
            if (cards.size() >= 5) {
                boolean valid = true;

                for(int index = 0; index < cards.size() - 1; ++index) {
                    if (((Card)cards.elementAt(index)).getRank() != ((Card)cards.elementAt(index + 1)).getRank() + 1 || ((Card)cards.elementAt(index)).getRank() == 12) {
                        valid = false;
                        break;
                    }
                }

                if (valid) {
                    combo = 9;
                }
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // four cards of equal rank
        if (result == -1) {
            combo = -1;
            // Reached for four equal cards because the size-4 triple test rejects them and the
            // pair-chain and straight tests need more cards.
            if (cards.size() == 4) {
                boolean valid = true;

                for(int index = 0; index < cards.size() - 1; ++index) {
                    if (((Card)cards.elementAt(index)).getRank() != ((Card)cards.elementAt(index + 1)).getRank()) {
                        valid = false;
                        break;
                    }
                }

                if (valid) {
                    combo = 10;
                }
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // the two cards of rank 14 and 13
        if (result == -1) {
            combo = -1;
            // Card 0 must be rank 14 and card 1 rank 13; the reverse order does not match.
            if (cards.size() == 2 && ((Card)cards.elementAt(0)).getRank() == 14 && ((Card)cards.elementAt(1)).getRank() == 13) {
                combo = 11;
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // four equal cards with two extra cards or two extra pairs
        if (result == -1) {
            // Six cards need four equal cards then a card of another rank; the last two are not
            // compared with each other. Example: 7,7,7,7,6,6 fails the triple and pair chains
            // because 7 != 7 + 1, so it arrives here as code 12.
            if (cards.size() == 6 && ((Card)cards.elementAt(0)).getRank() == ((Card)cards.elementAt(1)).getRank() && ((Card)cards.elementAt(1)).getRank() == ((Card)cards.elementAt(2)).getRank() && ((Card)cards.elementAt(2)).getRank() == ((Card)cards.elementAt(3)).getRank() && ((Card)cards.elementAt(3)).getRank() != ((Card)cards.elementAt(4)).getRank()) {
                combo = 12;
            } else {
                // Eight cards need four equal cards, then two pairs whose ranks differ from the
                // four and from each other.
                if (cards.size() == 8 && ((Card)cards.elementAt(0)).getRank() == ((Card)cards.elementAt(1)).getRank() && ((Card)cards.elementAt(1)).getRank() == ((Card)cards.elementAt(2)).getRank() && ((Card)cards.elementAt(2)).getRank() == ((Card)cards.elementAt(3)).getRank() && ((Card)cards.elementAt(3)).getRank() != ((Card)cards.elementAt(4)).getRank() && ((Card)cards.elementAt(4)).getRank() == ((Card)cards.elementAt(5)).getRank() && ((Card)cards.elementAt(5)).getRank() != ((Card)cards.elementAt(6)).getRank() && ((Card)cards.elementAt(6)).getRank() == ((Card)cards.elementAt(7)).getRank()) {
                    combo = 12;
                } else {
                    combo = -1;
                }
            }

            if (combo != -1) {
                result = combo;
            }
        }

        // Stays -1 when no stage matched.
        return result;
    }

    public ComboEvaluator() {
        instance = this;
    }
}
