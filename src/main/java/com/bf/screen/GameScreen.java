/*
 * Runs the front-end menus through three static fields in GameState. phase picks the page: the
 * main menu, page 0 (a character grid, then a level map), page 3, two scrolling text pages and a
 * few pages that pass straight on. subPhase splits page 0 into those two parts, and state lays an
 * overlay on top, with -1 meaning none. Each frame, handleInput reads keys and changes these
 * fields only through setPhase, setState and setSubPhase. update fires a timed sprite effect on
 * the level map, and render paints in layers. load fills ImageStore with the listed indices that
 * render reads, and unload releases them.
 */
package com.bf.screen;

import com.bf.assets.GameConstants;
import com.bf.game.GameState;
import com.bf.assets.Options;
import com.bf.data.GameProgress;
import com.bf.graphics.GraphicsRenderer;
import com.bf.graphics.GridTables;
import com.bf.graphics.PaletteColors;
import com.bf.midlet.BF_MIDlet;
import com.bf.text.Strings;
import com.engine.core.app.GameCore;
import com.engine.core.app.resource.ImageStore;
import com.engine.core.app.screen.BaseScreen;
import com.engine.render.util.ImageDrawer;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Instance fields hold only cursors and timers. The page, the overlay and the main menu choice are
 * static GameState fields, so they outlive any one instance.
 */
public final  class GameScreen  extends BaseScreen {
    /**
     * The key help, shown by the help page here and by the in-game menu.
     */
    public static final String helpText = "\u6e38\u620f\u4e2d\u6570\u5b57\u952e5\u53f7\u952e/\u4e2d\u952e\u4e3a\u51fa\u724c\u952e,*\u5bfc\u822a\u952e\u4e0a/\u6570\u5b57\u952e2\u53f7\u952e\u4e3a\u4e0a\u62bd\u724c\u952e,*\u5bfc\u822a\u952e\u4e0b/\u6570\u5b57\u952e8\u53f7\u952e\u4e3a\u4e0b\u62bd\u724c\u952e,*\u5bfc\u822a\u952e\u5de6/\u6570\u5b57\u952e4\u53f7\u952e\u4e3a\u5de6\u9009\u62e9,*\u5bfc\u822a\u952e\u53f3/\u6570\u5b57\u952e6\u53f7\u952e\u4e3a\u53f3\u9009\u62e9,*\u5de6\u8f6f\u952e/\u6570\u5b57\u952e1\u53f7\u952e\u4e3a\u8fc7\u724c\u952e,*\u53f3\u8f6f\u952e/\u6570\u5b57\u952e3\u53f7\u952e\u4e3a\u83dc\u5355\u952e.";

    /**
     * Boxed copy of imageIndices that load hands to ImageStore. It is refilled only when its size
     * differs from imageIndices.length, so later loads reuse the same elements.
     */
    private  Vector loadedImages = new Vector();
    /**
     * ImageStore.images indices this screen loads. Every fixed index that render passes to
     * ImageStore.images, such as 0, 17, 35 or 191, appears in this list. Indices read through
     * PaletteColors tables are not fixed here.
     */
    private  int[] imageIndices = 
	{0, 1, 2, 3, 4, 5, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 
		19, 20, 21, 22, 23, 24, 25, 28, 29, 30, 31, 34, 35, 
		36, 37, 39, 40, 41, 42, 43, 44, 45, 46, 47, 49, 50, 
		51, 52, 53, 54, 132, 149, 150, 151, 152, 153, 154, 
		155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 
		165, 166, 167, 168, 169, 170, 171, 172, 191, 
		193, 194, 195, 196, 197, 198, 199, 200};

    /**
     * Cell in the character grid of subPhase 0, kept between 0 and characterImages.length - 1 by
     * moveSelection. setSubPhase(0) puts it back to 0, and key 32768 on the grid passes it to
     * GameProgress.select.
     */
    private  int selectedIndex = 0;

     /**
      * Cursor on the level map, kept in 0..lastLevel by moveListCursor. Nothing else in this class
      * sets it, so it keeps its value between visits to the map.
      */
     private  int listCursor = 0;

    /**
     * Both this and lastEventTime start at 0, so the first update on the level map fires the
     * effect at once, since any currentTime minus 0 is at least 0.
     */
    private  int nextEventDelay = 0;

    private  long lastEventTime;

     /**
      * Milliseconds per step of frameSequence. render moves frameIndex on once this much
      * GameCore.currentTime has passed.
      */
     private  int animInterval = 500;

    private  long lastAnimTime;

    private  int frameIndex;

    /**
     * Pixel offsets added to the marker's y on the level map. Stepping 0, 1, 2, 1 and back shifts
     * the marker by up to two pixels, and one full cycle of four steps takes at least 2000 ms at
     * 500 ms each.
     */
    private  int[] frameSequence = {0, 1, 2, 1};

    /**
     * Main menu timer on System.currentTimeMillis. A value of 0 means it has not started, and
     * render sets it on the first menu frame.
     */
    private  long startTime;

    private  int animFrame;

    /**
     * Starts at 0 and is set to 200 after the first menu frame, so from then on animFrame steps
     * once more than 200 ms have passed. animFrame cycles from 0 to 4.
     */
    private  int blinkInterval;

    /**
     * Starts on the main menu (phase -1) with no overlay (state -1). Both setters call
     * GraphicsRenderer.instance.captureScreen, so that instance must exist before this screen is
     * built.
     */
    public GameScreen() {
        setPhase(-1);
        setState(-1);
    }

    /**
     * On the first call the Vector is empty, so all 80 indices are boxed. On later calls the size
     * already matches and the Vector is passed on as it is.
     */
    public final void load() {
        if (this.loadedImages.size() != this.imageIndices.length) {
            this.loadedImages.removeAllElements();
            for (int i = 0; i < this.imageIndices.length; i++)
                this.loadedImages.addElement(new Integer(this.imageIndices[i]));
        }
        // unload must later release this same Vector.
        ImageStore.load(this.loadedImages);
        // Runs on every load, so returning to this screen puts the main menu highlight back on its
        // default entry.
        resetMenuChoice();
    }

    /**
     * Called from load and when key 65536 leaves the level map.
     */
    private void resetMenuChoice() {
        // The main menu highlight starts on entry 1 when hasSavedGame() is true and on entry 0
        // otherwise. This matches the entry cycleChoice skips.
        GameState.choice = (GameProgress.getInstance().hasSavedGame() ? 1 :
                0);
    }

    /**
     * Reads one frame of keys. An overlay in state 0, 1, 2 or 7 takes all input and returns before
     * the page switch, so the page below gets no keys. State -1 falls through to the page in
     * GameState.phase. Each branch tests keys in a fixed if/else order, so only the first matching
     * key acts.
     */
    public final void handleInput() {
        switch (GameState.state) {
            case 0:
                // Overlay 0 opens from setPhase(0) when a saved game exists. Key 32768 clears
                // progress and shows the character grid with the overlay gone; phase is already 0,
                // because setPhase stored it after opening the overlay. Key 65536 returns to the
                // main menu.
                if (BaseScreen.isKeyPressed(32768)) {
                    GameProgress.getInstance().reset();
                    setSubPhase(0);
                    setState(-1);
                } else if (BaseScreen.isKeyPressed(65536)) {
                    setPhase(-1);
                    setState(-1);
                }
                return;
            case 1:
                // Overlay 1 opens from page 6. Key 32768 moves to overlay 7 when Options.enabled
                // is true and calls BF_MIDlet.exitApp otherwise. Key 65536 returns to the main
                // menu.
                if (BaseScreen.isKeyPressed(32768)) {
                    if (Options.enabled)
                        setState(7);
                    else
                        BF_MIDlet.exitApp();
                } else if (BaseScreen.isKeyPressed(65536)) {
                    setPhase(-1);
                    setState(-1);
                }
                return;
            // Overlay 2 opens from key 65536 on either part of page 0. Key 32768 leaves for the
            // main menu, while key 65536 only drops the overlay and keeps the same page and
            // subPhase.
            case 2:
                if (BaseScreen.isKeyPressed(32768)) {
                    setPhase(-1);
                    setState(-1);
                } else if (BaseScreen.isKeyPressed(65536)) {
                    setState(-1);
                }
                return;
            // Overlay 7 shows PlayScreen.dialogImage with two labels. Key 32768 calls openExternal
            // and leaves the overlay up.
            case 7:
                if (BaseScreen.isKeyPressed(32768)) {
                    BF_MIDlet.instance.openExternal();
                } else if (BaseScreen.isKeyPressed(65536)) {
                    // The call order is exitApp first, then the grid reset and overlay clear.
                    BF_MIDlet.exitApp();
                    setSubPhase(0);
                    setState(-1);
                }
                return;
        }
        switch (GameState.phase) {
            case 0:
                switch (GameState.subPhase) {
                    case 0:
                        // Character grid. Keys 1024/4 and 2048/256 call moveSelection four times,
                        // one row of the four-wide grid, and each single step wraps. With 8
                        // characters, going from cell 1 by -1 four times gives 0, 7, 6, then 5.
                        if ((BaseScreen.isKeyPressed(1024)) || (BaseScreen.isKeyPressed(4))) {
                            for (int i = 0; i < 4; i++)
                                moveSelection(-1);
                        } else if ((BaseScreen.isKeyPressed(2048)) || (BaseScreen.isKeyPressed(256))) {
                            for (int i = 0; i < 4; i++)
                                moveSelection(1);
                        } else if ((BaseScreen.isKeyPressed(4096)) || (BaseScreen.isKeyPressed(16)))
                            moveSelection(-1);
                        else if ((BaseScreen.isKeyPressed(8192)) || (BaseScreen.isKeyPressed(64)))
                            moveSelection(1);
                        else if (BaseScreen.isKeyPressed(32768)) {
                            // Stores the chosen cell in GameProgress before the level map shows.
                            // setSubPhase(1) leaves selectedIndex as it is.
                            GameProgress.getInstance().select(this.selectedIndex);
                            setSubPhase(1);
                        } else if (BaseScreen.isKeyPressed(65536))
                            setState(2);
                        break;
                    case 1:
                        // The list cursor only takes direction keys once progress passes
                        // lastLevel. Each branch returns, so confirm and back are not also checked
                        // in the same frame.
                        if (isFreeMode()) {
                            if ((BaseScreen.isKeyPressed(1024)) || (BaseScreen.isKeyPressed(4))) {
                                moveListCursor(-1);
                                return;
                            }
                            if ((BaseScreen.isKeyPressed(2048)) || (BaseScreen.isKeyPressed(256))) {
                                moveListCursor(1);
                                return;
                            }
                            if ((BaseScreen.isKeyPressed(4096)) || (BaseScreen.isKeyPressed(16))) {
                                moveListCursor(-1);
                                return;
                            }
                            if ((BaseScreen.isKeyPressed(8192)) || (BaseScreen.isKeyPressed(64))) {
                                moveListCursor(1);
                                return;
                            }
                        }
                        if (BaseScreen.isKeyPressed(32768)) {
                            // Sets playRequested and LoadingScreen.step to 3 and shows the loading
                            // screen. It then runs BF_MIDlet.instance.loader on a new Thread, so
                            // handleInput returns at once.
                            BF_MIDlet.instance.playRequested = true;
                            LoadingScreen.step = 3;
                            BF_MIDlet.showLoading();
                            new Thread(BF_MIDlet.instance.loader).start();
                        } else if (BaseScreen.isKeyPressed(65536)) {
                            // Besides opening overlay 2, this resets GameState.choice, so the main
                            // menu highlight is back on its default if the overlay leads there.
                            setState(2);
                            resetMenuChoice();
                        }
                }
                break;
            // Pages 1 and 2 take no keys here. setPhase stores 1 as page 0 with subPhase 1, and
            // for 2 it only calls openExternal.
            case 1:
                break;
            case 2:
                break;
            case 3:
                // Key 32768 sets GameConstants.paused to true and key 65536 sets it to false;
                // either one returns to the main menu.
                if (BaseScreen.isKeyPressed(32768)) {
                    GameConstants.paused = true;
                    setPhase(-1);
                } else if (BaseScreen.isKeyPressed(65536)) {
                    GameConstants.paused = false;
                    setPhase(-1);
                }
                break;
            case 4:
            case 5:
                // Both text pages scroll GameCore.textRenderer by -1 or 1 on the second axis.
                // render reads the scroll back through getScrollState(0) for the scroll bar.
                if ((BaseScreen.isKeyPressed(1024)) || (BaseScreen.isKeyPressed(4)))
                    GameCore.textRenderer.scroll(0, -1);
                else if ((BaseScreen.isKeyPressed(2048)) || (BaseScreen.isKeyPressed(256)))
                    GameCore.textRenderer.scroll(0, 1);
                else if (BaseScreen.isKeyPressed(65536))
                    setPhase(-1);
                break;
            // Page 6 sets state 1 inside setPhase, so while that overlay is up its keys go to the
            // state switch above and this case is not reached.
            case 6:
                break;
            default:
                // Main menu. Keys 4096/16 and 8192/64 step GameState.choice through 0..6, and key
                // 16384 or 32 opens the page of that number, so choice values and page numbers
                // share one numbering.
                if ((BaseScreen.isKeyPressed(4096)) || (BaseScreen.isKeyPressed(16)))
                    cycleChoice(-1);
                else if ((BaseScreen.isKeyPressed(8192)) || (BaseScreen.isKeyPressed(64)))
                    cycleChoice(1);
                else if ((BaseScreen.isKeyPressed(16384)) || (BaseScreen.isKeyPressed(32)))
                    setPhase(GameState.choice);
                break;
        }
    }

    /**
     * Wraps in one step: past the last cell goes to 0, and below 0 goes to the last cell. Callers
     * pass only 1 or -1 and repeat the call to move a whole row.
     */
    private void moveSelection(int step) {
        this.selectedIndex += step;
        if (this.selectedIndex > PaletteColors.characterImages.length - 1)
            this.selectedIndex = 0;
        if (this.selectedIndex < 0)
            this.selectedIndex = (PaletteColors.characterImages.length - 1);
    }

    /**
     * Steps the main menu choice, wrapping 6 to 0 and 0 to 6. For example, without a saved game,
     * going +1 from 0 reaches 1, which the loop skips, and stops at 2.
     */
    private void cycleChoice(int direction) {
        do {
            GameState.choice += direction;
            if (GameState.choice > 6)
                GameState.choice = 0;
            if (GameState.choice < 0)
                GameState.choice = 6;
        }
        // Entry 1 is skipped while hasSavedGame() is false. The loop always ends, because every
        // other value from 0 to 6 stops it.
        while ((GameState.choice == 1) &&
                (!GameProgress.getInstance().hasSavedGame()));
    }

    /**
     * Runs the timed effect only on the level map, with no overlay or under overlay 7. Every other
     * state and page does nothing here.
     */
    public final void update() {
        switch (GameState.state) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                switch (GameState.phase) {
                    case 0:
                        switch (GameState.subPhase) {
                            case 0:
                                break;
                            case 1:
                                if (GameCore.currentTime - this.lastEventTime >= this.nextEventDelay) {
                                    this.lastEventTime = GameCore.currentTime;
                                    // The next delay is 5000 plus 1000 times GameCore.random(3).
                                    // For example, a result of 2 gives 5000 + 2000 = 7000 ms
                                    // before the next effect.
                                    this.nextEventDelay = (5000 + GameCore.random(3)
                                            * 1000);

                                    int[] effectTypes = {0, 1};
                                    // The character comes from GameProgress on every effect, not
                                    // from selectedIndex.
                                    int character = GameProgress
                                            .getInstance().getCharacter();
                                    int effect = effectTypes[GameCore
                                            .random(effectTypes.length)];

                                    // The effect uses the chosen character, one of the two types
                                    // in effectTypes, and 2000 as its last argument.
                                    GraphicsRenderer.instance.startEffect(character,
                                            effect, 2000);
                                }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Each switch is a separate layer, so later ones draw over earlier ones: text page backing,
     * page contents, overlay panel, overlay picture, the overlay 7 dialog, then GraphicsRenderer's
     * flash. States 0, 1 and 2 skip both page layers, so those overlays sit on image 0 alone.
     */
    public final void render(Graphics graphics) {
        GameCore.beginPaint(graphics);

        // Backing for pages 4 and 5: the background, a 200 by 220 panel centred 2 pixels high, and
        // the scroll bar. It draws with no overlay and under overlay 7.
        switch (GameState.state) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                switch (GameState.phase) {
                    case 4:
                    case 5:
                        ImageDrawer.drawImage(graphics, ImageStore.images[0], BaseScreen.screenWidth / 2,
                                BaseScreen.screenHeight / 2, 3);

                        GraphicsRenderer.instance.drawGradientPanel(graphics, ImageStore.images[4],
                                PaletteColors.titleColor, PaletteColors.panelGradient,
                                BaseScreen.screenWidth / 2 - 100, BaseScreen.screenHeight / 2 - 102, 200, 220, 0);

                        // scroll bar beside the text: track, both arrows and the thumb at the scroll position
                        int[] scroll = GameCore.textRenderer.getScrollState(0);
                        // Drawn only when scroll[1] is above 1, which also keeps the divisor
                        // scroll[1] - 1 from being 0. With h as image 35's height, the track runs
                        // 4h pixels, from 2h above centre to 2h below. The thumb drops scroll[0]
                        // times 3h / (scroll[1] - 1), and the division is done first in integers.
                        // For h = 10 and scroll[1] = 4, each step is 10 pixels, so scroll[0] = 3
                        // puts the thumb 30 below the top.
                        if (scroll[1] > 1) {
                            // Fills the track by drawing image 36 once per pixel row.
                            for (int i = 0; i < ImageStore.images[35].getHeight() << 2; i++) {
                                ImageDrawer.drawImage(graphics, ImageStore.images[36], BaseScreen.screenWidth / 2 + 95,
                                        BaseScreen.screenHeight / 2 - (ImageStore.images[35].getHeight() << 1) + i, 3);
                            }
                            ImageDrawer.drawImage(graphics, ImageStore.images[35], BaseScreen.screenWidth / 2 + 95,
                                    BaseScreen.screenHeight / 2 - (ImageStore.images[35].getHeight() << 1), 33);
                            ImageDrawer.drawTransformed(graphics, ImageStore.images[35], BaseScreen.screenWidth / 2 + 95,
                                    BaseScreen.screenHeight / 2 + (ImageStore.images[35].getHeight() << 1), 17, 1);
                            ImageDrawer.drawImage(graphics, ImageStore.images[37], BaseScreen.screenWidth / 2 + 95,
                                    BaseScreen.screenHeight / 2 - (ImageStore.images[35].getHeight() << 1)
                                            + scroll[0] * (ImageStore.images[35].getHeight() * 3 / (scroll[1] - 1)), 17);
                        }

                        // A bar at x + 80 sized to image 18's width, with image 18 drawn over it
                        // at the same point. The same bar-then-image pairing is repeated on the
                        // other pages.
                        GraphicsRenderer.drawProgressBar(graphics, BaseScreen.screenWidth / 2 +
                                80, BaseScreen.screenHeight / 2 + 140, ImageStore.images[18].getWidth());

                        ImageDrawer.drawImage(graphics, ImageStore.images[18],
                                BaseScreen.screenWidth / 2 + 80, BaseScreen.screenHeight / 2 + 140, 3);
                        break;
                }
        }

        switch (GameState.state) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                switch (GameState.phase) {
                    case 0:
                        switch (GameState.subPhase) {
                            case 0:
                                // Character grid page: the background first, then a clipped box at
                                // areaX + 10, areaY + 10, 220 by 170.
                                ImageDrawer.drawImage(
                                        graphics,
                                        ImageStore.images[0], BaseScreen.screenWidth / 2,
                                        BaseScreen.screenHeight / 2, 3);

                                // This clip holds image 47 and the tiled background inside the
                                // box. The next clip narrows to the box's lower 70 rows, from
                                // areaY + 110, for clearScreenWhite.
                                graphics.setClip(BaseScreen.areaX +
                                        10, BaseScreen.areaY + 10, 220, 170);

                                ImageDrawer.drawImage(
                                        graphics,
                                        ImageStore.images[47], BaseScreen.areaX,
                                        BaseScreen.areaY, 20);

                                GraphicsRenderer.instance.drawTiledBackground(graphics, 1);

                                graphics.setClip(BaseScreen.areaX +
                                        10, BaseScreen.areaY + 110, 220, 70);

                                GraphicsRenderer.clearScreenWhite(graphics);

                                // The clip goes back to the whole screen because the border, the
                                // grid and the bars all lie outside the box.
                                graphics.setClip(0, 0, BaseScreen.screenWidth, BaseScreen.screenHeight);
                                graphics.setColor(255, 255, 255);
                                // Two white outlines, 222 by 172 and 220 by 170, one pixel apart,
                                // frame the box.
                                graphics.drawRect(BaseScreen.areaX +
                                        9, BaseScreen.areaY + 9, 222, 172);

                                graphics.drawRect(BaseScreen.areaX +
                                        10, BaseScreen.areaY + 10, 220, 170);

                                GraphicsRenderer.instance.drawAnimatedSprite(graphics, BaseScreen.areaX +
                                        47, BaseScreen.areaY + 180, this.selectedIndex, false);

                                GraphicsRenderer.instance.drawGradientPanel(graphics, ImageStore.images[28], PaletteColors.buttonColor, PaletteColors.buttonGradient, BaseScreen.areaX + 100,
                                        BaseScreen.areaY + 113, 128, 66, 0);

                                // The quote is row selectedIndex of Strings.characterQuotes, its
                                // first two entries joined by a colon. That table needs at least
                                // as many rows as characterImages has entries.
                                GameCore.textRenderer.drawText(graphics, Strings.characterQuotes[this.selectedIndex][0] +
                                        ":" + Strings.characterQuotes[this.selectedIndex][1],

                                        BaseScreen.areaX + 105, BaseScreen.areaY +
                                                118, 119, 54, PaletteColors.white, PaletteColors.blueAccent, 0);

                                // Four-column grid. With w as the width of image 2, cell i sits at
                                // areaX + 25 + (i % 4) * (w + 3) and areaY + 185 + (i / 4) * (w +
                                // 2). For w = 30, cell 5 is at areaX + 58, areaY + 217.
                                for (int i = 0; i < PaletteColors.characterImages.length; i++)
                                    if (this.selectedIndex == i) {
                                        // The selected cell takes its frame from image 1 instead
                                        // of image 2. Image 31 is then drawn half of image 1's
                                        // width to the right of the cell's x.
                                        GameCore.frameDrawer.drawFrame(graphics, ImageStore.images[1], BaseScreen.areaX +
                                                i % 4 * (ImageStore.images[2].getWidth() + 3) + 25,

                                                BaseScreen.areaY + i / 4 *
                                                        (ImageStore.images[2].getWidth() + 2) + 185,

                                                i, PaletteColors.characterImages.length, 20);

                                        ImageDrawer.drawImage(graphics, ImageStore.images[31],
                                                BaseScreen.areaX + i % 4 *
                                                        (ImageStore.images[2].getWidth() + 3) + 25 +
                                                        ImageStore.images[1].getWidth() / 2,

                                                BaseScreen.areaY +
                                                        i / 4 * (ImageStore.images[2].getWidth() + 2) + 185, 3);
                                    } else {
                                        GameCore.frameDrawer.drawFrame(graphics, ImageStore.images[2], BaseScreen.areaX +
                                                i % 4 * (ImageStore.images[2].getWidth() + 3) + 25,

                                                BaseScreen.areaY + i / 4 *
                                                        (ImageStore.images[2].getWidth() + 2) + 185,

                                                i, PaletteColors.characterImages.length, 20);
                                    }

                                GraphicsRenderer.drawProgressBar(graphics, BaseScreen.screenWidth / 2 -
                                        80, BaseScreen.screenHeight / 2 + 140, ImageStore.images[17].getWidth());

                                GraphicsRenderer.drawProgressBar(graphics, BaseScreen.screenWidth / 2 +
                                        80, BaseScreen.screenHeight / 2 + 140, ImageStore.images[18].getWidth());

                                ImageDrawer.drawImage(graphics, ImageStore.images[17],
                                        BaseScreen.screenWidth / 2 - 80, BaseScreen.screenHeight / 2 + 140, 3);

                                ImageDrawer.drawImage(graphics, ImageStore.images[18],
                                        BaseScreen.screenWidth / 2 + 80, BaseScreen.screenHeight / 2 + 140, 3);

                                break;
                            case 1:
                                ImageDrawer.drawImage(
                                        graphics,
                                        ImageStore.images[0], BaseScreen.screenWidth / 2,
                                        BaseScreen.screenHeight / 2, 3);

                                // Level map page. The clip starts 4 pixels in from areaX and areaY
                                // and ends at areaY plus image 47's height. That is where the
                                // 4-pixel white strip below is filled.
                                graphics.setClip(BaseScreen.areaX +
                                        4, BaseScreen.areaY + 4, 232, ImageStore.images[47].getHeight() - 4);

                                ImageDrawer.drawImage(
                                        graphics,
                                        ImageStore.images[47], BaseScreen.areaX,
                                        BaseScreen.areaY, 20);

                                graphics.setClip(0, 0, BaseScreen.screenWidth, BaseScreen.screenHeight);
                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(BaseScreen.areaX +
                                        5, BaseScreen.areaY + ImageStore.images[47].getHeight(), BaseScreen.areaWidth - 10, 4);

                                int progress;
                                // Every cell up to getProgress() is drawn, and the bobbing marker
                                // goes above the current one. PaletteColors.levelImages must have
                                // at least levelPositions.length entries.
                                for (progress = 0; progress < GridTables.levelPositions.length; progress++) {
                                    if (progress <= GameProgress.getInstance().getProgress()) {
                                        ImageDrawer.drawImage(graphics,
                                                ImageStore.images[PaletteColors.levelImages[progress]],
                                                BaseScreen.areaX +
                                                        GridTables.levelPositions[progress][0],
                                                BaseScreen.areaY +
                                                        GridTables.levelPositions[progress][1], 20);

                                        // The marker for the current level sits 40 pixels above
                                        // the cell's y plus its image height, and the cursor
                                        // marker sits 30 above. When both fall on one cell they
                                        // are 10 pixels apart and move together with
                                        // frameSequence.
                                        if (progress == GameProgress.getInstance().getProgress()) {
                                            ImageDrawer.drawImage(graphics, ImageStore.images[34],
                                                    BaseScreen.areaX +
                                                            GridTables.levelPositions[progress][0] +
                                                            ImageStore.images[PaletteColors.levelImages[progress]].getWidth() /
                                                            2,

                                                    BaseScreen.areaY +
                                                            GridTables.levelPositions[progress][1] -
                                                            40 + this.frameSequence[this.frameIndex] +
                                                            ImageStore.images[PaletteColors.levelImages[progress]].getHeight(),

                                                    3);
                                        }
                                    }

                                    // The list cursor can reach lastLevel, so a marker is drawn
                                    // only while that value is below levelPositions.length.
                                    if ((isFreeMode()) &&
                                            (progress == this.listCursor))
                                        ImageDrawer.drawImage(graphics, ImageStore.images[34],
                                                BaseScreen.areaX +
                                                        GridTables.levelPositions[progress][0] +
                                                        ImageStore.images[PaletteColors.levelImages[progress]].getWidth() / 2,

                                                BaseScreen.areaY +
                                                        GridTables.levelPositions[progress][1] -
                                                        30 + this.frameSequence[this.frameIndex] +
                                                        ImageStore.images[PaletteColors.levelImages[progress]].getHeight(),

                                                3);
                                }
                                // Shows the character read from GameProgress rather than
                                // selectedIndex.
                                GraphicsRenderer.instance.drawAnimatedSprite(graphics, BaseScreen.areaX + 50,
                                        BaseScreen.areaY + 330,
                                        GameProgress.getInstance().getCharacter(), false);

                                GraphicsRenderer.instance.drawGradientPanel(graphics, ImageStore.images[28],
                                        PaletteColors.buttonColor, PaletteColors.buttonGradient, BaseScreen.areaX + 100,
                                        BaseScreen.areaY + 235, 133, 45, 0);

                                ImageDrawer.drawImage(graphics, ImageStore.images[19],
                                        BaseScreen.areaX + 166, BaseScreen.areaY + 222, 3);

                                // Indexed by getProgress(), so levelClearMessages needs an entry
                                // for every progress value, including those above lastLevel.
                                GameCore.textRenderer.drawText(graphics, Strings.levelClearMessages[GameProgress
                                                .getInstance().getProgress()], BaseScreen.areaX + 107,
                                        BaseScreen.areaY + 240, 119, 35, PaletteColors.white, PaletteColors.blueAccent, 0);

                                // The marker animation moves on while this page is painted, and
                                // frameIndex wraps to 0 after the fourth offset.
                                if (GameCore.currentTime - this.lastAnimTime >= this.animInterval) {
                                    this.lastAnimTime = GameCore.currentTime;
                                    this.frameIndex += 1;
                                    if (this.frameIndex >= this.frameSequence.length) {
                                        this.frameIndex = 0;
                                    }
                                }
                                GraphicsRenderer.drawProgressBar(graphics, BaseScreen.screenWidth / 2 -
                                        80, BaseScreen.screenHeight / 2 + 140, ImageStore.images[17].getWidth());

                                GraphicsRenderer.drawProgressBar(graphics, BaseScreen.screenWidth / 2 +
                                        80, BaseScreen.screenHeight / 2 + 140, ImageStore.images[18].getWidth());

                                ImageDrawer.drawImage(graphics, ImageStore.images[17],
                                        BaseScreen.screenWidth / 2 - 80, BaseScreen.screenHeight / 2 + 140, 3);

                                ImageDrawer.drawImage(graphics, ImageStore.images[18],
                                        BaseScreen.screenWidth / 2 + 80, BaseScreen.screenHeight / 2 + 140, 3);
                                break;
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        // Page 3 draws only GraphicsRenderer's menu background, with its flag set
                        // to true.
                        GraphicsRenderer.instance.drawMenuBackground(graphics, true);
                        break;
                    case 4:
                        ImageDrawer.drawImage(
                                graphics,
                                ImageStore.images[11], BaseScreen.screenWidth / 2,
                                BaseScreen.screenHeight / 2 - 130, 3);

                        // The help text is drawn from areaX + 38, areaY + 62 in a 162 by 185 area,
                        // under image 11 placed 130 above centre.
                        GameCore.textRenderer.drawScrollText(graphics,
                                helpText,

                                BaseScreen.areaX + 38, BaseScreen.areaY + 62, 162, 185, PaletteColors.white, PaletteColors.blueAccent,

                                0, 0);
                        break;
                    case 5:
                        ImageDrawer.drawImage(
                                graphics,
                                ImageStore.images[10], BaseScreen.screenWidth / 2,
                                BaseScreen.screenHeight / 2 - 130, 3);

                        // The second text page uses the same 162 by 185 area as page 4 but starts
                        // 13 pixels lower, at areaY + 75, under image 10.
                        GameCore.textRenderer.drawScrollText(graphics,
                                "\u5f00\u53d1\u5546:\u793a\u4f8b\u6e38\u620f\u5de5\u4f5c\u5ba4*\u5ba2\u670d\u7535\u8bdd:4000000000*\u5ba2\u670d\u90ae\u7bb1:service@studio.example**\u793a\u4f8b\u6e38\u620f\u5de5\u4f5c\u5ba4\u4e3a\u300a\u6e05\u5bab\u79d8\u53f2\u300b\u6e38\u620f\u7684\u8f6f\u4ef6\u8457\u4f5c\u6743\u4eba.\u793a\u4f8b\u6e38\u620f\u5de5\u4f5c\u5ba4\u5728\u4e2d\u56fd\u5927\u9646\u4ece\u4e8b\u672c\u6e38\u620f\u7684\u5546\u4e1a\u8fd0\u8425.\u540c\u65f6\u8d1f\u8d23\u5904\u7406\u672c\u6e38\u620f\u8fd0\u8425\u7684\u76f8\u5173\u5ba2\u6237\u670d\u52a1\u53ca\u6280\u672f\u652f\u6301.",

                                BaseScreen.areaX + 38, BaseScreen.areaY + 75, 162, 185, PaletteColors.white, PaletteColors.blueAccent,

                                0, 0);
                        break;
                    case 6:
                        break;
                    default:
                        // Main menu, drawn for phase -1 and for any phase outside 0 to 6.
                        ImageDrawer.drawImage(
                                graphics,
                                ImageStore.images[0], BaseScreen.screenWidth / 2,
                                BaseScreen.screenHeight / 2, 3);

                        GraphicsRenderer.instance.drawScrollingImage(graphics, ImageStore.images[191]);

                        ImageDrawer.drawImage(
                                graphics,
                                ImageStore.images[3], BaseScreen.screenWidth / 2,
                                BaseScreen.screenHeight / 2, 3);
                        // The first menu frame sets startTime to now, so the check below sees no
                        // elapsed time and animFrame does not step on that frame.
                        if (this.startTime == 0L) {
                            this.startTime = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - this.startTime > this.blinkInterval) {
                            this.startTime = System.currentTimeMillis();
                            this.animFrame += 1;
                            if (this.animFrame > 4) {
                                this.animFrame = 0;
                            }
                        }
                        // From the second menu frame on, the step interval stays at 200 ms.
                        this.blinkInterval = 200;

                        // Image 51 is drawn 75 pixels left of centre, and a transformed copy 75
                        // pixels right, on either side of the choice image drawn between them.
                        ImageDrawer.drawImage(graphics, ImageStore.images[51],
                                BaseScreen.screenWidth / 2 - 75, BaseScreen.screenHeight / 2 + 124, 3);

                        ImageDrawer.drawTransformed(
                                graphics,
                                ImageStore.images[51], BaseScreen.screenWidth / 2 + 75,
                                BaseScreen.screenHeight / 2 + 124, 3, 2);

                        // menuItemImages is indexed by GameState.choice, so it needs at least 7
                        // entries.
                        ImageDrawer.drawImage(
                                graphics,
                                ImageStore.images[PaletteColors.menuItemImages[GameState.choice]],
                                BaseScreen.screenWidth / 2 - 2, BaseScreen.screenHeight / 2 + 120, 3);
                }

        }

        // Overlay panel for states 0, 1 and 2: the background, a 180 by 100 panel, image 9 above
        // it, and two bar-and-image pairs 70 pixels either side of centre and 80 below it.
        switch (GameState.state) {
            case 0:
            case 1:
            case 2:
                ImageDrawer.drawImage(graphics,
                        ImageStore.images[0], BaseScreen.screenWidth / 2,
                        BaseScreen.screenHeight / 2, 3);

                GraphicsRenderer.instance.drawGradientPanel(graphics, ImageStore.images[4], PaletteColors.titleColor, PaletteColors.panelGradient, BaseScreen.screenWidth / 2 - 90,
                        BaseScreen.screenHeight / 2 - 60, 180, 100, 0);

                ImageDrawer.drawImage(graphics, ImageStore.images[9],
                        BaseScreen.screenWidth / 2, BaseScreen.screenHeight / 2 - 75, 3);

                GraphicsRenderer.drawProgressBar(graphics, BaseScreen.screenWidth / 2 -
                        70, BaseScreen.screenHeight / 2 + 80, ImageStore.images[15].getWidth());

                GraphicsRenderer.drawProgressBar(graphics, BaseScreen.screenWidth / 2 +
                        70, BaseScreen.screenHeight / 2 + 80, ImageStore.images[16].getWidth());

                ImageDrawer.drawImage(graphics, ImageStore.images[15],
                        BaseScreen.screenWidth / 2 - 70, BaseScreen.screenHeight / 2 + 80, 3);

                ImageDrawer.drawImage(graphics, ImageStore.images[16],
                        BaseScreen.screenWidth / 2 + 70, BaseScreen.screenHeight / 2 + 80, 3);
        }

        // Only the middle picture differs between the three overlays: image 12, 53 or 13 for
        // states 0, 1 and 2.
        switch (GameState.state) {
            case 0:
                ImageDrawer.drawImage(graphics,
                        ImageStore.images[12], BaseScreen.screenWidth / 2,
                        BaseScreen.screenHeight / 2 - 10, 3);

                break;
            case 1:
                ImageDrawer.drawImage(graphics,
                        ImageStore.images[53], BaseScreen.screenWidth / 2,
                        BaseScreen.screenHeight / 2 - 10, 3);

                break;
            case 2:
                ImageDrawer.drawImage(graphics,
                        ImageStore.images[13], BaseScreen.screenWidth / 2,
                        BaseScreen.screenHeight / 2 - 10, 3);

        }

        // Overlay 7 paints over the page below, because the page layers also run for state 7. It
        // puts one label in each bottom corner, 5 pixels from the edges.
        switch (GameState.state) {
            case 7:
                ImageDrawer.drawImage(graphics,
                        PlayScreen.dialogImage, BaseScreen.screenWidth / 2,
                        BaseScreen.screenHeight / 2, 3);

                GameCore.labelRenderer.drawLabel(graphics, "\u786e\u5b9a", 5,
                        BaseScreen.screenHeight - 5, 36, PaletteColors.blackShade,
                        PaletteColors.brightWhite);

                GameCore.labelRenderer.drawLabel(graphics, "\u9000\u51fa", BaseScreen.screenWidth -
                        5, BaseScreen.screenHeight - 5, 40, PaletteColors.blackShade,
                        PaletteColors.brightWhite);
        }
        // Drawn last in every state, so the flash covers all other layers.
        GraphicsRenderer.instance.drawFlash(graphics);
    }

    /**
     * Runs the target page's side effects, then stores it. Targets -1, 1, 3, 4 and 5 call
     * captureScreen, 0 may open overlay 0 instead, 2 calls openExternal and 6 opens overlay 1.
     */
    private void setPhase(int phase) {
        switch (phase) {
            case -1:
                GraphicsRenderer.instance.captureScreen();
                break;
            case 0:
                // When hasSavedGame() is true, the state 0 overlay opens on top of phase 0 and
                // subPhase is left as it was. Confirming that overlay then sets subPhase 0 itself.
                if (GameProgress.getInstance().hasSavedGame()) {
                    setState(0);
                } else {
                    GraphicsRenderer.instance.captureScreen();
                    setSubPhase(0);
                }
                break;
            case 1:
                // Page 1 is stored as page 0 with subPhase 1, so it opens the level map directly,
                // skips the grid and keeps selectedIndex.
                phase = 0;
                setSubPhase(1);
                GraphicsRenderer.instance.captureScreen();
                break;
            case 2:
                // GameState.phase becomes 2 afterwards. render draws nothing for that page apart
                // from the flash.
                BF_MIDlet.instance.openExternal();
                break;
            case 3:
                GraphicsRenderer.instance.captureScreen();
                break;
            case 4:
                GraphicsRenderer.instance.captureScreen();
                break;
            case 5:
                GraphicsRenderer.instance.captureScreen();
                break;
            case 6:
                // Opens overlay 1, and phase 6 is still stored underneath it.
                setState(1);
        }

        GameState.phase = phase;
    }

    /**
     * Static because it touches only GameState and the renderer. States -1, 0, 1 and 2 call
     * captureScreen before the store, while 7 and any other value are stored without it.
     */
    private static void setState(int state) {
        switch (state) {
            case -1:
                GraphicsRenderer.instance.captureScreen();
                break;
            case 0:
                GraphicsRenderer.instance.captureScreen();
                break;
            case 1:
                GraphicsRenderer.instance.captureScreen();
                break;
            case 2:
                GraphicsRenderer.instance.captureScreen();
        }

        GameState.state = state;
    }

    private void setSubPhase(int subPhase) {
        switch (subPhase) {
            // Case 0 has no break. It resets selectedIndex to the first cell and then falls into
            // case 1, so both values call captureScreen.
            case 0:
                this.selectedIndex = 0;
            case 1:
                GraphicsRenderer.instance.captureScreen();
        }

        GameState.subPhase = subPhase;
    }

    public final void unload() {
        // Releases exactly the indices loaded in load.
        ImageStore.release(this.loadedImages);
    }

    private void moveListCursor(int step) {
        this.listCursor += step;
        // The cursor wraps within 0..lastLevel inclusive, which is lastLevel+1 positions. For
        // example, with lastLevel 7, -1 becomes 7 and 8 becomes 0.
        if (this.listCursor < 0)
            this.listCursor = GridTables.lastLevel;
        
        if (this.listCursor > GridTables.lastLevel)
            this.listCursor = 0;
    }

    private  static boolean isFreeMode() {
        // True only once progress is above lastLevel. That turns on the list cursor input and its
        // extra marker in render.
        return GameProgress.getInstance().getProgress() > GridTables.lastLevel;
    }

	/**
	 * Does nothing. The timers compare stored times with the current time, so any gap in frames
	 * counts as elapsed time when frames resume.
	 */
	public final void pause() {
	}
}
