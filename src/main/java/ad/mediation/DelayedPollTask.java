/*
 * Blocks its thread for 300 ms, then posts message 124 to the handler.
 */
package ad.mediation;

final class DelayedPollTask implements Runnable {

	@Override
	public void run() {
		try {
			Thread.sleep(300);
		} catch (Exception exception) {
		}
		AdManager.messageHandler.sendEmptyMessage(124);
	}

}
