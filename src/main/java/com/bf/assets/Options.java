package com.bf.assets;

/**
 * The more-games link from the app properties; enabled when one is set, so exit asks first.
 */
public final class Options {

    public static boolean enabled = false;
    public static String url;
}
