/*
 * Builds the scrolling more-games list from GameApplication's data. load clears the vertical
 * container first. For each category in the app's category list, it adds a bold header followed by
 * one row per AppData in that category. Each row has an icon loaded from its URL, a title and a
 * description, and tapping the row opens its url. The callback's onStart and onStop bracket the
 * whole build.
 */
package ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvalia.one.GameApplication;
import com.dorvalia.one.ads.dialog.widget.AsyncImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The more-games list: the data zip's games under their categories, each with its icon, title and
 * description; a tap opens its store URL.
 */
public class AppListView extends ScrollView {
	/**
	 * Told when load begins and when it has finished adding rows.
	 */
	private final MoreListCallback callback;
	private final LinearLayout list;

	public AppListView(Context context, MoreListCallback callback) {
		super(context);
		this.callback = callback;
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		addView(list);
	}

	public void load() {
		callback.onStart();
		// Clearing first lets load run again without duplicating rows.
		list.removeAllViews();
		float density = DisplayInfo.getDensity();
		// Example: at density 2.0, pad is 16 px, a header gets 16/8/16/8 padding and each icon is
		// 96 by 96 px.
		int pad = (int) (8 * density);
		Map appData = GameApplication.getInstance().getAppData();
		for (Iterator it = GameApplication.getInstance().getAppCategoryList().iterator(); it.hasNext();) {
			String category = (String) it.next();
			TextView header = new TextView(getContext());
			header.setText(category);
			header.setTypeface(Typeface.DEFAULT_BOLD);
			header.setTextColor(Color.WHITE);
			header.setBackgroundColor(0xff606060);
			header.setPadding(pad, pad / 2, pad, pad / 2);
			list.addView(header);
			// Every listed category must map to a List in getAppData; otherwise this cast and
			// iteration throw.
			for (Iterator apps = ((List) appData.get(category)).iterator(); apps.hasNext();) {
				final AppData app = (AppData) apps.next();
				LinearLayout row = new LinearLayout(getContext());
				row.setPadding(pad, pad, pad, pad);
				AsyncImageView icon = new AsyncImageView(getContext());
				// The bundled gameone_more_icon drawable is set first, then the remote image is
				// requested.
				icon.setImageResource(AdUtils.getResourceId(getContext(), "gameone_more_icon"));
				icon.load(app.imageUrl);
				row.addView(icon, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
				LinearLayout texts = new LinearLayout(getContext());
				texts.setOrientation(LinearLayout.VERTICAL);
				texts.setPadding(pad, 0, 0, 0);
				TextView title = new TextView(getContext());
				title.setText(app.title);
				title.setTypeface(Typeface.DEFAULT_BOLD);
				title.setTextColor(Color.BLACK);
				texts.addView(title);
				TextView description = new TextView(getContext());
				description.setText(app.description);
				description.setTextColor(Color.DKGRAY);
				texts.addView(description);
				row.addView(texts);
				// The final app variable is captured, so each row opens its own entry's url.
				// openUrl does nothing for an empty url.
				row.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						AdUtils.openUrl(getContext(), app.url);
					}
				});
				list.addView(row);
			}
		}
		// Reached only when no exception escapes the loops.
		callback.onStop();
	}
}
