package app.ui.collectors

import app.ui3.PrefFlowData

/**
 * Matches the preference subscription that feeds channel.
 */
class SubscriptionMatcher(val channel: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = (data as PrefFlowData).channel == channel
}
