package app.onboarding.flow

import uh.f_2

/**
 * Called with an f_2 receiver, it passes the fixed strings "login" and "deeplink".
 */
val LoginDeeplinkLogger: f_2.() -> Unit = { a("login", "deeplink") }
