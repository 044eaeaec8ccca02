package units

/**
 * The user's unit system; key is the value stored in the database and sent to the API.
 */
enum class UnitSystem(val key: String) {
    METRIC("metric"),
    IMPERIAL("imperial");

    companion object {
        @JvmStatic
        fun default(): UnitSystem = METRIC

        @JvmStatic
        fun fromKey(key: String?): UnitSystem = entries.firstOrNull { it.key == key } ?: default()

        @JvmStatic
        fun from(key: String?): UnitSystem = fromKey(key)

        @JvmStatic
        fun parse(key: String?): UnitSystem = fromKey(key)
    }
}
