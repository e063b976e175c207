package com.bf.resources;

public final class Defaults {

	/**
	 * Background colour of the screen, as 0xRRGGBB.
	 */
	public static int color = 0x000000;
}
