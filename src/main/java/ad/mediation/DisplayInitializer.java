/*
 * Thin entry point that delegates display setup to DisplayInfo.init.
 */
package ad.mediation;

import android.content.Context;

public class DisplayInitializer {

	public static void init(Context ctx) {
		DisplayInfo.init(ctx);
	}
}
