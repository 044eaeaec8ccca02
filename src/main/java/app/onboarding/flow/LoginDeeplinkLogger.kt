package app.onboarding.flow

import com.google.firebase.crashlytics.KeyValueBuilder

/**
 * Called with a crashlytics KeyValueBuilder receiver (setCustomKeys), it passes the fixed strings
 * "login" and "deeplink".
 */
val LoginDeeplinkLogger: KeyValueBuilder.() -> Unit = { key("login", "deeplink") }
