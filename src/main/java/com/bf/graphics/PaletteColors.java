package com.bf.graphics;

/**
 * Colors are {red, green, blue} triples with each part 0 to 255, as Graphics.setColor(r, g, b)
 * takes them. A gradient lists one triple per border line. Frame tables hold ImageStore indices.
 * characterImages and effectFrames are indexed by character 0 to 7, so both need eight entries.
 */
public final class PaletteColors {

    public static int[] titleColor = new int[]{93, 57, 27};
    /**
     * Six rows give drawGradientPanel a six-pixel border, with the outermost line first.
     */
    public static int[][] panelGradient = {{44, 20, 8}, {232, 199, 112}, {129, 79, 21}, {63, 109, 98}, {44, 20, 8},
                                            {44, 20, 8}};

    public static int[] buttonColor = new int[]{248, 233, 175};
    public static int[][] buttonGradient = {{72, 20, 13}, {244, 248, 117}, {72, 20, 13}};

    public static int[] textShadow = new int[]{112, 40, 9};
    public static int[][] frameGradient = {{78, 11, 1}, {252, 227, 101}, {196, 124, 20}, {252, 227, 101}, {112, 40, 9},
                                            {84, 14, 1}};

    public static int[] white = new int[]{255, 255, 255};
    public static int[] blueAccent = new int[]{3, 103, 253};
    public static int[] red = new int[]{255, 0, 0};
    public static int[] black = new int[]{0, 0, 0};

    public static int[] brightWhite = new int[]{255, 255, 255};
    public static int[] blackShade = new int[]{0, 0, 0};

    public static int[] menuItemImages = new int[]{20, 22, 25, 24, 21, 23, 52};
    public static int[] characterImages = new int[]{39, 40, 41, 42, 43, 44, 45, 46};
    public static int[] levelImages = new int[]{193, 194, 195, 196, 197, 198, 199, 200};
    public static int[] attackFrames = new int[]{64, 65, 66, 67, 68, 69, 70, 71};
    public static int[] hurtFrames = new int[]{72, 73, 74, 75, 76, 77, 78, 79};
    public static int[] deathFrame = new int[]{80};
    public static int[] blinkFrames = new int[]{110, 111, 112, 113};
    public static int[] spinFrames = new int[]{114, 115, 116, 117};
    public static int[] dashFrames = new int[]{175, 176, 177, 178, 179};

    // [frameId, xOffset, yOffset]
    public static int[][][] effectFrames = {{{149, 26, 66}, {150, 26, 67}}, {{152, 31, 77}, {153, 31, 77}},
                                             {{155, 27, 77}, {156, 27, 75}}, {{158, 17, 42}, {159, 17, 42}},
                                             {{161, 28, 65}, {162, 28, 65}}, {{164, 39, 66}, {165, 39, 66}},
                                             {{167, 15, 43}, {168, 15, 43}}, {{170, 13, 20}, {171, 13, 20}}};


}
