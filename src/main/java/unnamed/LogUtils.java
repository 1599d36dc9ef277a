/*
 * Writes messages to the Android error log in pieces, so no single call exceeds a fixed length.
 */
package unnamed;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "cgg";
	public static void logLong(String Tag, String message){
		final int MAX_LOG_LENGTH = 2001;
		// With tag "cgg", pieces are 1998 characters long, so 5000 characters log as 1998, 1998
		// and 1004.
		int length = MAX_LOG_LENGTH - Tag.length();
		if (message.length() <= length) {
			Log.e(Tag, message);
		} else {
			while (message.length() > length) {
				String first = message.substring(0, length);
				Log.e(Tag, first);
				message = message.substring(length);
			}
			Log.e(Tag, message);
		}
	}

	public static void logDefault(String message){
		logLong(TAG, message);
	}
}
