package ad.mediation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Auto-closes after the delay, then ends its timer's thread; exceptions on this thread are dropped.
 */
class AutoDismissTask extends TimerTask {
	final SplashDialog2 dialog;
	final Timer timer;
	
	AutoDismissTask(SplashDialog2 dialog, Timer timer) {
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
