package app.download

/**
 * A popup step LoaderManager runs in priority order.
 */
interface PriorityHolder {

    suspend fun resolve(): Any?

    fun priority(): Priority

    /**
     * The default ignores the fallback and returns this; implementations may override.
     */
    fun withFallback(fallback: PriorityFallback?): PriorityHolder = this
}
