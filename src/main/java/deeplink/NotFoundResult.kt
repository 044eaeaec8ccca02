package deeplink

/**
 * Holds no state, so every instance equals every other and INSTANCE can stand in for any of them.
 */
object NotFoundResult : DeeplinkResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotFoundResult) return false
        return true
    }

    override fun hashCode(): Int {
        return 2092394982
    }

    override fun toString(): String {
        return "NotFound"
    }
}
