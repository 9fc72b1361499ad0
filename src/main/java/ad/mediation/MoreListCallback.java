/*
 * Brackets AppListView.load: onStart runs before the rows are built and onStop after.
 */
package ad.mediation;

public interface MoreListCallback {
	void onStart();

	void onStop();
}
