package ad.mediation;

import java.util.TimerTask;

/**
 * Auto-closes after the delay; exceptions on this thread are dropped.
 */
class AutoDismissTask extends TimerTask {
	final SplashDialog2 dialog;
	
	AutoDismissTask(SplashDialog2 dialog) {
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
