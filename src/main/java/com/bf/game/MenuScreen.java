/*
 * The pause menu over the card table. CardTable sets open and then passes keys here. page chooses
 * between the entry list, the sound question and the scrolling help text. Each non-list page
 * returns to the list by setting page back to -1. On the list, confirm either closes the menu,
 * opens page 1 or 2, or asks for the main-menu state. unload closes the menu and resets the page,
 * so the next round starts with the list closed.
 */
package com.bf.game;

import com.bf.assets.GameConstants;
import com.bf.graphics.GraphicsRenderer;
import com.bf.graphics.PaletteColors;
import com.bf.midlet.BF_MIDlet;
import com.bf.screen.GameScreen;
import com.bf.text.Strings;
import com.engine.core.app.GameCore;
import com.engine.core.app.resource.ImageStore;
import com.engine.core.app.screen.BaseScreen;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The in-game menu over the card table: continue, settings (the main menu's sound question),
 * help (the main menu's help text) and back to the main menu.
 */
public final class MenuScreen extends BaseScreen {
    /**
     * The images drawMenuBackground and the panel read, besides the resident ones.
     */
    private Vector imageIndices = new Vector();
    /**
     * Copied into imageIndices on the first load only. The isEmpty guard stops repeated loads from
     * adding duplicate entries.
     */
    private int[] images = {4, 9, 14, 15, 16, 191};

    public boolean open = false;
    private int selected = 0;
    // -1 the entries, 1 the sound question, 2 the help text
    int page = -1;

    public final void load() {
        if (this.imageIndices.isEmpty())
            for (int i = 0; i < this.images.length; i++)
                this.imageIndices.addElement(new Integer(this.images[i]));
        ImageStore.load(this.imageIndices);
    }

    public final void unload() {
        ImageStore.release(this.imageIndices);
        this.open = false;
        this.page = -1;
    }

    public final void handleInput() {
        // Each page returns early, so a key pressed on a page never also moves the list selection.
        switch (this.page) {
            case 1:
                // As on the main menu's settings page: confirm sets the flag, back clears it.
                if (BaseScreen.isKeyPressed(32768)) {
                    GameConstants.paused = true;
                    this.page = -1;
                } else if (BaseScreen.isKeyPressed(65536)) {
                    GameConstants.paused = false;
                    this.page = -1;
                }
                return;
            case 2:
                if ((BaseScreen.isKeyPressed(1024)) || (BaseScreen.isKeyPressed(4)))
                    GameCore.textRenderer.scroll(0, -1);
                else if ((BaseScreen.isKeyPressed(2048)) || (BaseScreen.isKeyPressed(256)))
                    GameCore.textRenderer.scroll(0, 1);
                else if (BaseScreen.isKeyPressed(65536))
                    this.page = -1;
                return;
        }
        // The selection wraps within Strings.mainMenuItems, the same array render draws. Example:
        // with four entries, moving up from 0 gives (0 + 4 - 1) % 4 = 3.
        int count = Strings.mainMenuItems.length;
        if ((BaseScreen.isKeyPressed(1024)) || (BaseScreen.isKeyPressed(4))) {
            this.selected = (this.selected + count - 1) % count;
        } else if ((BaseScreen.isKeyPressed(2048)) || (BaseScreen.isKeyPressed(256))) {
            this.selected = (this.selected + 1) % count;
        } else if ((BaseScreen.isKeyPressed(16384)) || (BaseScreen.isKeyPressed(32))) {
            switch (this.selected) {
                case 0:
                    this.open = false;
                    break;
                case 1:
                case 2:
                    // Entry numbers match page numbers: entry 1 opens the sound page and entry 2
                    // opens the help page.
                    this.page = this.selected;
                    break;
                case 3:
                    // The main menu page, with no dialog over it.
                    GameState.phase = -1;
                    GameState.state = -1;
                    GameState.current = 3;
                    BF_MIDlet.enterState();
            }
        }
    }

    public final void update() {
    }

    public final void render(Graphics graphics) {
        // The sound page draws only the menu background and no panel.
        if (this.page == 1) {
            GraphicsRenderer.instance.drawMenuBackground(graphics, true);
            return;
        }
        GraphicsRenderer.instance.drawGradientPanel(graphics, ImageStore.images[4], PaletteColors.titleColor,
                PaletteColors.panelGradient, BaseScreen.areaX + 20, BaseScreen.areaY + 40, 200, 220, 0);
        if (this.page == 2) {
            GameCore.textRenderer.drawScrollText(graphics, GameScreen.helpText, BaseScreen.areaX + 38,
                    BaseScreen.areaY + 55, 162, 185, PaletteColors.white, PaletteColors.blueAccent, 0, 0);
            return;
        }
        // Entries are 36 pixels apart, starting at areaY + 90. The selected entry is drawn in red.
        for (int i = 0; i < Strings.mainMenuItems.length; i++)
            GameCore.labelRenderer.drawLabel(graphics, Strings.mainMenuItems[i], BaseScreen.screenWidth / 2,
                    BaseScreen.areaY + 90 + i * 36, Graphics.TOP | Graphics.HCENTER,
                    i == this.selected ? PaletteColors.red : PaletteColors.white, PaletteColors.blueAccent);
    }
}
