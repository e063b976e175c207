package com.bf.graphics;

public final class GridTables {

    /**
     * Both tables hold eight two-value entries; levelPositions places each level's picture on the
     * level map, and gridPositions steps by 80.
     */
    public static int[][] cellOffsets = {{3, 7}, {2, 5}, {0, 7}, {4, 5}, {1, 3}, {0, 2}, {4, 7}, {3, 5}};
    public static int[][] levelPositions = {{8, 27}, {75, 12}, {149, 9}, {95, 67}, {20, 102}, {65, 155}, {160, 137},
                                             {170, 77}};

    public static int[] gridPositions = {160, 240, 320, 400, 480, 560, 640, 720};
    public static int lastLevel = 7;

}
