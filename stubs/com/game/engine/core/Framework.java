/*
 * Stand-in (stubs/) for the phone game engine's framework object, which no registry serves:
 * only the members the game calls, each doing its work.
 */
package com.game.engine.core;

import com.engine.core.app.screen.BaseScreen;

public final class Framework {

    public static boolean enabled;

    public static final Config config = new Config();
    public static final Input input = new Input();
    public static final Text text = new Text();

    public static final class Config {
        private final java.util.Hashtable tables = new java.util.Hashtable();

        /** Keeps a named file table: file names at even indices, their values at odd ones. */
        public void register(int id, String[] table) {
            tables.put(new Integer(id), table);
        }
    }

    public static final class Input {
        /** Forgets the keys of the current frame. */
        public void clear() {
            BaseScreen.clearKeys();
        }
    }

    public static final class Text {
        /** Replaces every occurrence of from in s with to. */
        public String replace(String s, String from, String to) {
            StringBuffer out = new StringBuffer();
            int start = 0;
            int at;
            while ((at = s.indexOf(from, start)) >= 0) {
                out.append(s.substring(start, at)).append(to);
                start = at + from.length();
            }
            return out.append(s.substring(start)).toString();
        }
    }
}
