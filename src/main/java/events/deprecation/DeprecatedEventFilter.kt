/*
 * Loads per-event rules from the app settings' nux content and removes events whose names are
 * marked deprecated from a caller's list. loadDeprecatedEvents must run first to fill the name
 * set. removeDeprecatedEvents does nothing until enabled is true. Both methods return early while
 * ErrorReporter.isCrashing reports true, and both pass Throwables to ErrorReporter.report.
 */
package events.deprecation

import common.AppEvent
import id.ErrorReporter
import json.JsonObject
import platform.AppSettingsManager
import platform.JsonUtils
import sdk.FacebookSdk

internal object DeprecatedEventFilter {
    /**
     * Gates removeDeprecatedEvents; it starts false, so no event is removed until a caller sets
     * it.
     */
    @JvmField
    var enabled = false
    private val deprecatedEvents = ArrayList<DeprecatedEventRule>()
    private val deprecatedEventNames = HashSet<String>()

    /**
     * Synchronized so that two loads cannot interleave their clears and adds on the shared
     * collections.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (ErrorReporter.isCrashing(this)) {
            return
        }
        try {
            val appSettings = AppSettingsManager.querySettings(FacebookSdk.getAppId(), false)
            if (appSettings == null) {
                return
            }
            val nuxContent = appSettings.nuxContent
            // Null or empty content returns without touching the collections, so earlier rules
            // stay; the clears run only after the JsonObject is built.
            if (nuxContent != null && nuxContent.isNotEmpty()) {
                val nuxContentJSON = JsonObject(nuxContent)
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                val it: Iterator<*> = nuxContentJSON.keys()
                while (it.hasNext()) {
                    val key: String = it.next() as String
                    val nuxContentEventJSON: JsonObject = nuxContentJSON.getJsonObject(key)
                    val isDeprecated = nuxContentEventJSON.optBoolean("is_deprecated_event", false)
                    // Each top-level key is an event name. For example,
                    // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["p"]}} yields the
                    // names {a} and one rule for b with params [p]; an entry without the array
                    // gets an empty list.
                    if (isDeprecated) {
                        deprecatedEventNames.add(key)
                    } else {
                        val deprecatedParamJSONArray = nuxContentEventJSON.optJsonArray("deprecated_param")
                        val deprecateParams = ArrayList<String>()
                        val eventNameToDeprecate = DeprecatedEventRule()
                        eventNameToDeprecate.eventName = key
                        eventNameToDeprecate.deprecateParams = deprecateParams
                        if (deprecatedParamJSONArray != null) {
                            eventNameToDeprecate.deprecateParams =
                                JsonUtils.jsonArrayToList(deprecatedParamJSONArray)
                        }
                        deprecatedEvents.add(eventNameToDeprecate)
                    }
                }
            }
        } catch (e: Exception) {
            /* no-op */
        } catch (t: Throwable) {
            // Only Throwables that are not Exceptions are reported here; Exceptions, such as JSON
            // errors, are dropped silently by the earlier catch.
            ErrorReporter.report(this, t)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (ErrorReporter.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // The iterator's remove edits the caller's list in place while it loops; events [a, b,
            // a] with deprecated name a leave [b].
            val event_iterator = events.iterator()
            while (event_iterator.hasNext()) {
                val event: AppEvent = event_iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    event_iterator.remove()
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(DeprecatedEventFilter::class.java, t)
        }
    }
}
