package com.bf.midlet;

import com.bf.game.GameState;
import com.bf.screen.LoadingScreen;
import com.engine.core.app.display.buffer.ScreenBuffer;
import com.engine.core.app.screen.BaseScreen;
import com.game.engine.core.Framework;
import com.game.engine.core.media.audio.Sound;

/**
 * 一帧: a pending state change is handled first, then the screen of the state takes its keys,
 * updates and draws into the back buffer, which is shown; last the keys are cleared.
 */
final class LoopTask implements Runnable {

	private final BF_MIDlet midlet;
	private final LoadingScreen loadingScreen = new LoadingScreen();
	// The state whose screens handleState loaded last.
	private int shown = 1;

	LoopTask(BF_MIDlet midlet) {
		this.midlet = midlet;
	}

	public void run() {
		BaseScreen.takeKeys();
		if (GameState.changed) {
			GameState.changed = false;
			shown = GameState.current;
			BF_MIDlet.handleState(midlet);
		}
		BaseScreen screen = loadingScreen;
		if (shown == 2)
			screen = midlet.cardTable;
		else if (shown == 3)
			screen = midlet.gameScreen;
		if (midlet.ready) {
			screen.handleInput();
			screen.update();
		}
		screen.render(ScreenBuffer.getImage().getGraphics());
		Sound.screen.repaint();
		Sound.screen.serviceRepaints();
		Framework.input.clear();
	}
}
