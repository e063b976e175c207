package com.bf.midlet;

/**
 * 继续任务: after startGame() deals the new round on the card table.
 */
final class ResumeTask implements Runnable {

	private final BF_MIDlet midlet;

	ResumeTask(BF_MIDlet midlet) {
		this.midlet = midlet;
	}

	public void run() {
		midlet.cardTable.deal();
	}
}
