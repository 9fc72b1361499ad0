/*
 * Sleeps two seconds on its own thread, then posts 109 to AdManager's handler.
 */
package ad.mediation;

final class DelayedSplashTask implements Runnable {
	@Override
	public void run() {
		try {
			Thread.sleep(2000L);
		} catch (Exception ignored) {
		}
		AdManager.messageHandler.sendEmptyMessage(109);
	}
}
