/*
 * Stand-in (stubs/) for the phone game engine's text drawing, which no registry serves: outlined
 * text, wrapped into boxes, and scrolling boxes whose lines are broken at '*'.
 */
package com.engine.core.app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextRenderer {

    private final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    /**
     * Per scroll box: the first line shown, how many first lines there are, its text and whether
     * it was drawn in this frame. A box shown anew starts at its top.
     */
    private final int[] positions = new int[4];
    private final int[] counts = new int[4];
    private final String[] texts = new String[4];
    private final boolean[] drawn = new boolean[4];

    /** A new frame begins: boxes not drawn in the last one are forgotten. */
    void beginFrame() {
        for (int box = 0; box < drawn.length; box++) {
            if (!drawn[box])
                texts[box] = null;
            drawn[box] = false;
        }
    }

    /** Text in color with a one-pixel outline, placed by its anchor. */
    public void drawLabel(Graphics g, String text, int x, int y, int anchor, int[] color, int[] outline) {
        g.setFont(font);
        g.setColor(outline[0], outline[1], outline[2]);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(color[0], color[1], color[2]);
        g.drawString(text, x, y, anchor);
    }

    /**
     * Wraps text to the box width and draws the lines that fit, from the top left. The game
     * passes 0 as align, the only alignment drawn here.
     */
    public void drawText(Graphics g, String text, int x, int y, int width, int height,
            int[] color, int[] outline, int align) {
        drawLines(g, wrap(text, width), 0, x, y, height, color, outline);
    }

    /** Like drawText, with '*' as a line break, from the line that box is scrolled to. */
    public void drawScrollText(Graphics g, String text, int x, int y, int width, int height,
            int[] color, int[] outline, int box, int align) {
        Vector lines = wrap(text, width);
        drawn[box] = true;
        if (!text.equals(texts[box])) {
            texts[box] = text;
            positions[box] = 0;
        }
        counts[box] = Math.max(1, lines.size() - height / font.getHeight() + 1);
        drawLines(g, lines, positions[box], x, y, height, color, outline);
    }

    /** Moves the box by rows lines, within its positions. */
    public void scroll(int box, int rows) {
        positions[box] = Math.max(0, Math.min(counts[box] - 1, positions[box] + rows));
    }

    /** {first line shown, number of positions} of the box. */
    public int[] getScrollState(int box) {
        return new int[] {positions[box], counts[box]};
    }

    private void drawLines(Graphics g, Vector lines, int first, int x, int y, int height,
            int[] color, int[] outline) {
        for (int i = first; i < lines.size() && (i - first + 1) * font.getHeight() <= height; i++)
            drawLabel(g, (String) lines.elementAt(i), x, y + (i - first) * font.getHeight(),
                    Graphics.TOP | Graphics.LEFT, color, outline);
    }

    private Vector wrap(String text, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '*' && font.stringWidth(line.toString() + c) <= width) {
                line.append(c);
                continue;
            }
            lines.addElement(line.toString());
            line.setLength(0);
            if (c != '*')
                line.append(c);
        }
        lines.addElement(line.toString());
        return lines;
    }
}
