/*
 * Blocks its thread for one second, then posts message 120, which starts the ads.
 */
package ad.mediation;

final class DelayedStartTask implements Runnable {

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (Exception exception) {
		}
		AdManager.messageHandler.sendEmptyMessage(120);
	}

}
