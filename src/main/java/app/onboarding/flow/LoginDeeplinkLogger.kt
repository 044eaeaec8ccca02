package app.onboarding.flow

import com.google.firebase.crashlytics.KeyValueBuilder

/**
 * Called with an f_2 receiver, it passes the fixed strings "login" and "deeplink".
 */
val LoginDeeplinkLogger: KeyValueBuilder.() -> Unit = { key("login", "deeplink") }
