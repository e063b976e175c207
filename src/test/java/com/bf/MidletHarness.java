package com.bf;

import static org.junit.Assert.assertTrue;

import com.bf.game.GameState;
import com.bf.midlet.BF_MIDlet;
import com.engine.core.app.screen.BaseScreen;

import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts BF_MIDlet in MicroEmulator, headless and in this JVM, and drives it by its keys.
 */
public abstract class MidletHarness {
    protected static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6,
            SOFT_RIGHT = -7;

    protected interface Condition {
        boolean holds();
    }

    @Before
    public void startWithLink() {
        start("--propertiesjad", "src/main/jad/BF_MIDlet.jad");
    }

    /** Starts the MIDlet with a new memory record store and waits for the main menu. */
    protected static void start(String... extra) {
        final BF_MIDlet before = BF_MIDlet.instance;
        String[] args = {"--resizableDevice", "240", "320", "--appclassloader", "system"};
        String[] all = new String[args.length + extra.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(extra, 0, all, args.length, extra.length);
        all[all.length - 1] = "com.bf.midlet.BF_MIDlet";
        Headless.main(all);
        awaitMenu(before);
    }

    protected static void awaitMenu(final BF_MIDlet before) {
        await(new Condition() {
            public boolean holds() {
                return BF_MIDlet.instance != before && BF_MIDlet.instance.ready && GameState.current == 3
                        && !GameState.changed;
            }
        });
    }

    /** Presses and releases each key, each in a frame of its own. */
    protected static void press(int... keys) {
        for (int i = 0; i < keys.length; i++) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keys[i]);
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keys[i]);
            final boolean[] delivered = {false};
            Display.getDisplay(BF_MIDlet.instance).callSerially(new Runnable() {
                public void run() {
                    delivered[0] = true;
                }
            });
            await(new Condition() {
                public boolean holds() {
                    return delivered[0] && BaseScreen.pending == 0 && BaseScreen.keys == 0;
                }
            });
        }
    }

    protected static void await(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
