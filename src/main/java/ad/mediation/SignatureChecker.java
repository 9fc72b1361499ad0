package ad.mediation;

/**
 * Tells a whole image file from its first and last 8 bytes: 1 for PNG, 2 for JPEG, 3 for GIF, and
 * 0 for anything else, such as a cut download or an error page.
 */
public class SignatureChecker {
	private static final byte[] PNG_START = { (byte) 0x89, 'P', 'N', 'G', 0x0d, 0x0a, 0x1a, 0x0a };
	private static final byte[] PNG_END = { 'I', 'E', 'N', 'D', (byte) 0xae, 0x42, 0x60, (byte) 0x82 };

	public static int check(byte[] first, byte[] last) {
		// last must end with the file's final byte at index 7, since the JPEG and GIF checks read
		// last[6] and last[7].
		if (first == null || last == null || first.length < 8 || last.length < 8) {
			return 0;
		}
		if (java.util.Arrays.equals(first, PNG_START) && java.util.Arrays.equals(last, PNG_END)) {
			return 1;
		}
		// & 0xff turns the signed bytes into 0 to 255 before comparing.
		if ((first[0] & 0xff) == 0xff && (first[1] & 0xff) == 0xd8
				&& (last[6] & 0xff) == 0xff && (last[7] & 0xff) == 0xd9) {
			return 2;
		}
		if (first[0] == 'G' && first[1] == 'I' && first[2] == 'F' && first[3] == '8' && last[7] == 0x3b) {
			return 3;
		}
		return 0;
	}
}
