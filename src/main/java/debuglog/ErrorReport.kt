/*
 * Gathers malformed event entries and up to ten error log messages; flushReport then turns both
 * into one JSON string and empties them. errorLogs is lateinit, so it must be assigned before
 * either method runs.
 */
package debuglog

import json.toJson

class ErrorReport() {
    var malformedEvents: MutableList<MalformedEventEntry>? = null
    lateinit var errorLogs: MutableSet<String>

    fun addErrorLog(message: String) {
        errorLogs.add(message)
        // Keep only the most fresh logs to prevent unlimited accumulations
        while (errorLogs.size > 10) {
            errorLogs.remove(errorLogs.first())
        }
    }

    fun flushReport(): String? {
        val eventList = malformedEvents
        val logSet = errorLogs
        // A null or empty event list together with an empty log set yields null, and only the
        // non-empty parts get a key in the JSON.
        if (!eventList.isNullOrEmpty() || logSet.isNotEmpty()) {
            val reportMap = mutableMapOf<String, Any>()
            if (!malformedEvents.isNullOrEmpty()) {
                reportMap["malformed_events"] = malformedEvents!!
            }
            if (logSet.isNotEmpty()) {
                reportMap["error_logs"] = logSet.toList()
            }
            val reportJson = reportMap.toJson().toString()
            malformedEvents?.clear()
            logSet.clear()
            return reportJson
        } else {
            return null
        }

    }
}
