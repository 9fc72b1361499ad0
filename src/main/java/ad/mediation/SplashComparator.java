package ad.mediation;

import com.dorvalia.one.BaseApplication;

import java.util.Comparator;

/**
 * Orders splash entries by tag hits, most first, as ItemComparator orders their weights.
 */
public class SplashComparator implements Comparator {

	public SplashComparator(BaseApplication app) {
	}

	@Override
	public int compare(Object a, Object b) {
		// This must order the same way as ItemComparator, so splash and splashItems stay paired.
		return ((AdData) b).hitCount - ((AdData) a).hitCount;
	}
}
