package ad.mediation;

import java.util.TimerTask;

/**
 * Runs on the Timer thread; any exception from dismiss is swallowed.
 */
class DelayedDismissTask extends TimerTask {
	final SplashDialog2 dialog;
	
	DelayedDismissTask(SplashDialog2 dialog) {
		this.dialog = dialog;				
	}
	
	@Override
	public void run() {		
		try {
			dialog.dismiss();
		}
		catch(Exception e) {
		}					
	}
}
