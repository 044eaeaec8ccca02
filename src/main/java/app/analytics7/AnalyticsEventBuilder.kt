/*
 * Enriches an analytics event with user identifiers before it is dispatched. prepareEvent fetches
 * the current user, copies the event's properties (or starts an empty map), then
 * addUserIdentifiers writes the user ID and the AppsFlyer ID into that map. The returned EventData
 * keeps the original name and timestamp.
 */
package app.analytics7

import app.analytics8.EventDispatcher
import app.user2.GetUserWithPaidStatusInteractor
import events.EventData
import listeners.RetenoListener

class AnalyticsEventBuilder(
    private val getUserInteractor: GetUserWithPaidStatusInteractor,
    private val analyticsTracker: EventDispatcher
) : RetenoListener {
    /**
     * With a null userId only appsflyer_id is written; otherwise userID and externalCustomerId
     * both get the same decimal string, e.g. 42 becomes "42". The map passed in is changed in
     * place.
     */
    fun addUserIdentifiers(map: HashMap<String, String>, userId: Int?) {
        userId?.let {
            map["userID"] = it.toString()
            map["externalCustomerId"] = it.toString()
        }
        map["appsflyer_id"] = analyticsTracker.analyticsManager.appsflyerTracker.getAppsflyerId()
    }

    suspend fun prepareEvent(event: EventData): EventData {
        val user = getUserInteractor.execute()
        val userId = user?.id
        // The fetched ID takes priority, and the event's own fallback is kept only when no user is
        // returned.
        val userIdLeftOver = (userId?.toString() ?: event.userIdFallback)
        val existingProperties = event.properties
        // Copying into a new LinkedHashMap keeps the existing keys in order and leaves the
        // incoming event's map unchanged.
        val properties = if (existingProperties == null) {
            HashMap<String, String>().also { addUserIdentifiers(it, userId) }
        } else {
            LinkedHashMap<String, String>(existingProperties).also { addUserIdentifiers(it, userId) }
        }
        return EventData(
            eventName = event.eventName,
            properties = properties,
            userIdFallback = userIdLeftOver,
            timestamp = event.timestamp
        )
    }
}
