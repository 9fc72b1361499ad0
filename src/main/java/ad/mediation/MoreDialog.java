/*
 * Shows a full-screen list of more apps. The list is a white vertical layout with an image title
 * bar above an AppListView, and the list starts loading as soon as the layout is built. hasAppData
 * is the static check SplashDialog2 uses before it offers a more button. MoreListCallbackImpl
 * switches the loading flag on and off as the list reports start and stop.
 */
package ad.mediation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvalia.one.GameApplication;

import java.util.Map;

public class MoreDialog extends Dialog {
	private Context context;
	boolean loading = false;

	public MoreDialog(Context context) {
		super(
			context, 
			AdUtils.getStyleId(context, "dialog_splash")
		);
		
		this.context = context;		
	}
	
	/**
	 * Returns true only when the application's data map and its category list are both non-empty.
	 * Any exception on the way yields false instead; for example, a null category list throws when
	 * toArray is called on it.
	 */
	public static boolean hasAppData() {	
		try {
			Map appData = GameApplication.getInstance().getAppData();
			String[] categories = GameApplication.getInstance().getAppCategoryList().toArray(new String[]{});

			return (
				appData != null && appData.size() != 0 &&
				categories != null && categories.length != 0
			);
		}
		catch(Exception e) {
			return false;
		}
	}
	
	public LinearLayout createMoreLayout() {
		LinearLayout merchantLayout = new LinearLayout(context);
		merchantLayout.setOrientation(LinearLayout.VERTICAL);
		merchantLayout.setBackgroundColor(0xffffffff);
		
		RelativeLayout titleLayout = new RelativeLayout(context);
		merchantLayout.addView(titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		titleLayout.setBackgroundResource(AdUtils.getResourceId(context, "gameone_more_title"));
		
		RelativeLayout.LayoutParams  titleParams = new RelativeLayout.LayoutParams (FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		// The title image gets a 12 dp left margin, for example 24 px at density 2.0, and is
		// centred vertically in the title bar.
		titleParams.setMargins((int) (12 * ScreenUtil.getDensity()), 0, 0, 0);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		
		ImageView titleTextImage = new ImageView(context);
		titleTextImage.setBackgroundResource(AdUtils.getResourceId(context, "gameone_more_text"));
		titleLayout.addView(titleTextImage, titleParams);
		
		AppListView appListView = new AppListView(getContext(), new MoreListCallbackImpl(this));
		// load is called before the list view is attached to the layout. MoreListCallbackImpl
		// mirrors the list's start and stop into the loading flag.
		appListView.load();
		merchantLayout.addView(appListView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
		return merchantLayout;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
		    FrameLayout.LayoutParams.FILL_PARENT,
		    FrameLayout.LayoutParams.FILL_PARENT
		);
		
		// createMoreLayout runs on every onCreate, so each run builds a new list and starts a new
		// load.
		this.setContentView(createMoreLayout(), layoutParams);
	}
}
