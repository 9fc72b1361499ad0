package ad.mediation;

import com.dorvalia.one.BaseApplication;

import java.util.Comparator;

/**
 * Orders splash weights by tag hits, most first. SplashComparator orders the splash entries by the
 * same count, and both sorts are stable, so the two parallel lists stay paired.
 */
public class ItemComparator implements Comparator {

	public ItemComparator(BaseApplication app) {
	}

	@Override
	public int compare(Object a, Object b) {
		// Higher hitCount comes first. Equal counts keep their order under a stable sort.
		return ((ItemInfo) b).hitCount - ((ItemInfo) a).hitCount;
	}
}
