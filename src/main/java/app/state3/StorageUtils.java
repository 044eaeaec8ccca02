/*
 * Reports whether a context uses Android device-protected storage.
 */
package app.state3;

import android.content.Context;

public abstract class StorageUtils {

	public static boolean isDeviceProtected(Context context) {
		// Delegates to Context.isDeviceProtectedStorage, available on newer Android versions.
		return context.isDeviceProtectedStorage();
	}
}
