/*
 * Shared singleton that reports the SDK version from SaveUserWeightInteractor.
 */
package device.sdk;

import app.view.util.SaveUserWeightInteractor;

public final class SdkVersionHolder {

	public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();

	public int getSdkVersion() {
		return SaveUserWeightInteractor.currentSdk();
	}
}
