/*
 * Immutable record of one analytics event: its type plus optional maps of event, user, group and
 * group-property values.
 */
package app.analytics3

internal data class AnalyticsEvent2(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?,
    val groups: Map<String, Any?>?,
    val groupProperties: Map<String, Any?>?,
) {
    /**
     * Output is labelled Event, not the class name.
     */
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}
