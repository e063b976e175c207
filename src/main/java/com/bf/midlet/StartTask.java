package com.bf.midlet;

import com.bf.game.GameState;
import com.bf.screen.LoadingScreen;
import com.engine.core.app.resource.ImageStore;
import com.game.engine.core.graphics.ImageCache;

import java.util.Vector;

/**
 * 启动任务: starts the loop threads, loads the resident images while the loading screen shows,
 * then opens the main menu. As the loader (playRequested) it starts the card table instead.
 */
final class StartTask implements Runnable {

	private final BF_MIDlet midlet;

	StartTask(BF_MIDlet midlet) {
		this.midlet = midlet;
	}

	public void run() {
		if (midlet.playRequested) {
			// 牌桌的图片在进入状态2时加载
			midlet.playRequested = false;
			midlet.startGame();
			return;
		}
		midlet.startThreads();
		int[] resident = ImageCache.spriteIndices;
		for (int i = 0; i < resident.length; i++) {
			Vector index = new Vector();
			index.addElement(new Integer(resident[i]));
			ImageStore.load(index);
			LoadingScreen.step = (i + 1) * LoadingScreen.STEPS / resident.length;
		}
		midlet.ready = true;
		GameState.current = 3;
		BF_MIDlet.enterState();
	}
}
