/*
 * One Random is shared by all callers. nextRandom needs n above zero, or nextInt throws.
 */
package ad.mediation;

import java.util.Random;

public class RandomUtil {
	private static final Random random = new Random();

	/** 0 to n-1. */
	public static int nextRandom(int n) {
		return random.nextInt(n);
	}
}
