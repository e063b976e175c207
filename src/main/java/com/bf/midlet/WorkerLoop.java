package com.bf.midlet;

import com.engine.core.app.GameClock;
import com.engine.core.app.GameCore;
import com.game.engine.core.media.audio.Sound;

/**
 * 工作线程: keeps the engine clock current, at Sound.speed times real time. The clock serves
 * every MIDlet instance, so the thread keeps no reference to the one that started it.
 */
final class WorkerLoop implements Runnable {

	WorkerLoop(BF_MIDlet midlet) {
	}

	public void run() {
		long start = System.currentTimeMillis();
		while (true) {
			GameCore.currentTime = start + (System.currentTimeMillis() - start) * Sound.speed;
			GameClock.now = GameCore.currentTime;
			try {
				Thread.sleep(10);
			} catch (InterruptedException err) {
				return;
			}
		}
	}
}
