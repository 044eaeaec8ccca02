package app.util2

import java.io.Serializable
import java.util.HashMap

/**
 * Serialization proxy that restores a [PelvenoRemindersEnabledInteractor] from its event map.
 */
class SerializedEventsProxy(val proxyEvents: HashMap<*, *>) : Serializable {
    companion object {
        /**
         * Changing this value makes previously serialized proxies unreadable.
         */
        private const val serialVersionUID = 20160629001L
    }

    // Replaced by the restored events on deserialization.
    private fun readResolve(): Any {
        return PelvenoRemindersEnabledInteractor(this.proxyEvents)
    }
}
