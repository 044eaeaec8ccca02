package app.subscription.sync

import app.account.SmClient
import javax.inject.Inject

/**
 * Contains `SmClient`.
 */
class SmClientHolder @Inject constructor(
    smClient: SmClient
) {
    /**
     * The same instance that was passed to the constructor.
     */
    val smClient = smClient
}
