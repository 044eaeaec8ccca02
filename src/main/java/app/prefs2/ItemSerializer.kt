/*
 * Stores MutableUser as a JSON string and reads it back with the default kotlinx Json
 * configuration, which throws on malformed text.
 */
package app.prefs2

import app.coroutine6.StoredValueMapper
import app.meal3.MutableUser
import kotlinx.serialization.json.Json

/**
 * Same for Json State, just type is different.
 */
object ItemSerializer : StoredValueMapper<String, MutableUser> {
    override fun fromStored(store: String) = Json.decodeFromString(MutableUser.serializer(), store)

    override fun toStored(read: MutableUser) = Json.encodeToString(MutableUser.serializer(), read)
}
