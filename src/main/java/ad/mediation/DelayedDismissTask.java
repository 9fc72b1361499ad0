package ad.mediation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on the Timer thread and ends it after dismissing; any exception from dismiss is swallowed.
 */
class DelayedDismissTask extends TimerTask {
	final SplashDialog2 dialog;
	final Timer timer;
	
	DelayedDismissTask(SplashDialog2 dialog, Timer timer) {
		this.dialog = dialog;				
		this.timer = timer;
	}
	
	@Override
	public void run() {		
		try {
			dialog.dismiss();
		}
		catch(Exception e) {
		}					
		timer.cancel();
	}
}
