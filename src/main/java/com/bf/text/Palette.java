/*
 * Holds shared colours as three-element arrays of 0-255 components, plus arrays of such triples.
 * PanelRenderer uses brownColor as a box fill, shadeColors as border lines, paperColor for the
 * background and panelColor with grayColor for outlined text.
 */
package com.bf.text;

/**
 * RGB colour triples used when drawing.
 */
public final class Palette {
    public static int[] darkColor = new int[]{112, 40, 9};
    public static int[] paperColor = new int[]{241, 230, 131};
    public static int[] lightColor = new int[]{248, 233, 175};
    public static int[] goldColor = new int[]{254, 227, 123};
    /**
     * Each row becomes one border line in drawFramedBox, so these six rows draw a frame six pixels
     * thick.
     */
    public static int[][] shadeColors = new int[][]{{44, 20, 8}, {232, 199, 112}, {129, 79, 21}, {63, 109, 98}, {44, 20, 8}, {44, 20, 8}};
    public static int[][] highlightColors = new int[][]{{72, 20, 13}, {244, 248, 117}, {72, 20, 13}};
    public static int[] brownColor = new int[]{93, 57, 27};
    public static int[][] borderColors = new int[][]{{78, 11, 1}, {252, 227, 101}, {196, 124, 20}, {252, 227, 101}, {112, 40, 9}, {84, 14, 1}};
    public static int[] whiteColor = new int[]{255, 255, 255};
    public static int[] panelColor = new int[]{255, 255, 255};
    public static int[] alertColor = new int[]{255, 0, 0};
    public static int[] blackColor = new int[]{0, 0, 0};
    public static int[] shadowColor = new int[]{0, 0, 0};
    public static int[] grayColor = new int[]{58, 58, 58};
    public static int[] blueColor = new int[]{3, 103, 253};
    public static int[] redColor = new int[]{255, 0, 0};
}
