package app.keys

/**
 * The entry of [T] whose key is [key]; throws NoSuchElementException for an unknown key.
 */
inline fun <reified T> keyOf(key: String): T where T : Enum<T>, T : KeyedValue =
    enumValues<T>().first { it.key == key }
