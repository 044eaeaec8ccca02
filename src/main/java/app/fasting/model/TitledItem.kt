package app.fasting.model

/**
 * Implemented by UnitBasedTitle. The result is a resource id, so resolve it through Android
 * resources to get text.
 */
interface TitledItem {

    /**
     * The resolved Android string resource identifier for this item's title.
     */
    val titleRes: Int
}
