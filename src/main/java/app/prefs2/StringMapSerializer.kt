/*
 * Stores a String-to-String map as a JSON object and reads it back with the default kotlinx Json
 * configuration.
 */
package app.prefs2

import app.coroutine6.StoredValueMapper
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object StringMapSerializer : StoredValueMapper<String, Map<String, String>> {
    override fun fromStored(store: String): Map<String, String> {
        // The map serializer is rebuilt on each call, and the stored text must be a JSON object
        // for decoding to succeed.
        return Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), store)
    }

    override fun toStored(read: Map<String, String>): String {
        return Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), read)
    }
}
