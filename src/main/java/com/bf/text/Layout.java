package com.bf.text;

public final class Layout {
    /**
     * Eight x,y pairs, one per entry of bubbleIndices.
     */
    public static int[][] buttonPositions = new int[][]{{8, 27}, {75, 12}, {149, 9}, {95, 67}, {20, 102}, {65, 155}, {160, 137}, {170, 77}};
    public static int[] xCoordinates = new int[]{160, 240, 320, 400, 480, 560, 640, 720};
    /**
     * Indexed by drawIcon with icons 0 to 7. Only three entries exist, so drawIcon draws nothing
     * for icons 3 and above.
     */
    public static int[] digitIndices = new int[]{39, 41, 43};
    /**
     * These numbers match image names listed in GameConfig.imageNames.
     */
    public static int[] titleIndex = new int[]{64};
    public static int[] bannerIndex = new int[]{73};
    public static int[] bubbleIndices = new int[]{193, 194, 195, 196, 197, 198, 199, 200};
    public static int[] buttonIndices = new int[]{110, 111, 112, 113};
    public static int columnCount = 7;
    public static int[] tipIndices = new int[]{175, 176, 177, 178, 179};
}
