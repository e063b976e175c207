/*
 * Static game settings and resource tables that other classes read and write; nothing here is
 * computed. Bootstrap overwrites speedSetting and musicSetting from the app properties, and the
 * other fields keep the values set here unless changed elsewhere.
 */
package com.bf.resources;

public final class GameConfig {

	/**
	 * The images that stay loaded for the whole run (ImageCache.spriteIndices).
	 */
	public static final int[] spriteIndices = {0, 6, 8, 26, 27, 29, 30};

	/**
	 * Pairs of strings: a file name at each even index and its value at the next odd index, the
	 * layout Framework.Config.register keeps.
	 */
	public static final String[] imageNames = {
		"1.png", "2097",
		"110.png", "455",
		"111.png", "428",
		"112.png", "420",
		"113.png", "406",
		"114.png", "552",
		"115.png", "528",
		"116.png", "512",
		"117.png", "502",
		"118.png", "258",
		"119.png", "243",
		"12.png", "1313",
		"120.png", "246",
		"121.png", "822",
		"123.png", "1081",
		"124.png", "537",
		"125.png", "599",
		"126.png", "563",
		"127.png", "1240",
		"128.png", "1544",
		"129.png", "1287",
		"13.png", "1269",
		"130.png", "601",
		"131.png", "3403",
		"132.png", "653",
		"133.png", "245",
		"139.png", "1053",
		"14.png", "1255",
		"147.png", "207",
		"173.png", "2632",
		"175.png", "299",
		"176.png", "549",
		"177.png", "743",
		"178.png", "1003",
		"179.png", "960",
		"180.png", "672",
		"181.png", "674",
		"185.png", "5123",
		"186.png", "2318",
		"193.png", "367",
		"194.png", "312",
		"195.png", "426",
		"196.png", "352",
		"197.png", "378",
		"198.png", "324",
		"199.png", "385",
		"200.png", "413",
		"28.png", "177",
		"3.png", "26651",
		"33.png", "230",
		"34.png", "317",
		"39.png", "5860",
		"4.png", "239",
		"41.png", "4321",
		"43.png", "5443",
		"47.png", "25396",
		"51.png", "372",
		"53.png", "1380",
		"57.png", "242",
		"58.png", "460",
		"59.png", "1483",
		"60.png", "1257",
		"61.png", "280",
		"62.png", "463",
		"63.png", "637",
		"64.png", "17597",
		"65.png", "24221",
		"72.png", "7831",
		"73.png", "7037",
		"88.png", "191",
		"89.png", "392",
		"9.png", "1058",
		"90.png", "275",
		"91.png", "222",
		"92.png", "378",
		"93.png", "357",

	};

	public static boolean showHints = false;

	/**
	 * Screen size in pixels, the same 240 by 320 the test harness gives the emulated device.
	 */
	public static int screenWidth = 240;
	public static int screenHeight = 320;
	/**
	 * Copied from Defaults.color once, when this class initialises, so later changes to
	 * Defaults.color do not reach it.
	 */
	public static int defaultColor = Defaults.color;
	public static int gameSpeed = 1;
	public static boolean musicOn = true;
	private static int levelLimit = 201;

	/**
	 * Settings from the app properties, read by Bootstrap before BF_MIDlet copies them.
	 */
	public static int speedSetting = 1;
	/**
	 * Stays true unless BF-Music is exactly "off".
	 */
	public static boolean musicSetting = true;
}
