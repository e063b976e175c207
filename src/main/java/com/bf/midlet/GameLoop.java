package com.bf.midlet;

import com.game.engine.core.media.audio.Sound;

/**
 * 游戏线程: runs loopRunnable at the frame rate until the MIDlet is destroyed.
 */
final class GameLoop implements Runnable {

	private final BF_MIDlet midlet;

	GameLoop(BF_MIDlet midlet) {
		this.midlet = midlet;
	}

	public void run() {
		while (midlet.started) {
			long start = System.currentTimeMillis();
			midlet.loopRunnable.run();
			long wait = 1000 / Sound.fps - (System.currentTimeMillis() - start);
			try {
				if (wait > 0)
					Thread.sleep(wait);
			} catch (InterruptedException err) {
				return;
			}
		}
	}
}
