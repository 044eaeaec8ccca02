package app.keys

/**
 * A value known by a string key, as stored or sent to the API.
 */
interface KeyedValue {
    val key: String
}
