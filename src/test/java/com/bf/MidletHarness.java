package com.bf;

import static org.junit.Assert.assertTrue;

import com.bf.game.GameState;
import com.bf.midlet.BF_MIDlet;
import com.engine.core.app.screen.BaseScreen;

import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts BF_MIDlet in MicroEmulator, headless and in this JVM, and drives it by its keys.
 */
public abstract class MidletHarness {
    protected static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6,
            SOFT_RIGHT = -7, KEY_NUM0 = 48;

    protected interface Condition {
        boolean holds();
    }

    /** The last message MicroEmulator showed, such as a platformRequest. */
    protected static String lastMessage;

    static {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                lastMessage = text;
            }
        });
    }

    @Before
    public void startWithLink() {
        start("--propertiesjad", "src/main/jad/BF_MIDlet.jad");
    }

    /** Starts the MIDlet with a new memory record store and waits for the main menu. */
    protected static void start(String... extra) {
        final BF_MIDlet before = stop();
        String[] args = {"--resizableDevice", "240", "320", "--appclassloader", "system"};
        String[] all = new String[args.length + extra.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(extra, 0, all, args.length, extra.length);
        all[all.length - 1] = "com.bf.midlet.BF_MIDlet";
        Headless.main(all);
        awaitMenu(before);
    }

    /** Starts the MIDlet again in the same emulator, with the same record store. */
    protected static void restart() {
        BF_MIDlet before = stop();
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        awaitMenu(before);
    }

    /** Ends the running MIDlet, if any, and lets its game loop finish its last frame. */
    private static BF_MIDlet stop() {
        BF_MIDlet midlet = BF_MIDlet.instance;
        try {
            if (midlet != null && midlet.started) {
                MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
                Thread.sleep(200);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return midlet;
    }

    /** The MIDlet has ended when the emulator no longer runs it. */
    protected static void awaitDestroyed() {
        await(new Condition() {
            public boolean holds() {
                return !BF_MIDlet.instance.started && MIDletBridge.getCurrentMIDlet() != BF_MIDlet.instance;
            }
        });
    }

    /** Waits for the card table to be loaded. */
    protected static void awaitTable() {
        await(new Condition() {
            public boolean holds() {
                return GameState.current == 2 && !GameState.changed;
            }
        });
        press(KEY_NUM0);
    }

    protected static void awaitMenu(final BF_MIDlet before) {
        await(new Condition() {
            public boolean holds() {
                return BF_MIDlet.instance != before && BF_MIDlet.instance.ready && GameState.current == 3
                        && !GameState.changed;
            }
        });
        press(KEY_NUM0);
    }

    /**
     * Presses and releases each key, each in a frame of its own. A state change the loop has
     * begun to handle is done when the frame after it has taken the key, so digit 0, which no
     * screen reads, waits for that.
     */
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
                    return delivered[0] && BaseScreen.pending == 0 && BaseScreen.keys == 0
                            || !BF_MIDlet.instance.started;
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
