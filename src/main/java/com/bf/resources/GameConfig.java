package com.bf.resources;

/**
 * Settings from the app properties, read by Bootstrap before BF_MIDlet copies them.
 */
public final class GameConfig {

	public static int speedSetting = 1;
	public static boolean musicSetting = true;
}
