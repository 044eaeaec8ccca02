/*
 * Represents a navigation target made of a URL and extra HTTP headers. Equality, hashing and the
 * string form all use both values.
 */
package app.ui7

class Url(
    @JvmField val url: String,
    @JvmField val additionalHttpHeaders: Map<String, String>
) : NavTarget() {

    /**
     * Uses an empty header map, so Url(u) is equal to Url(u, emptyMap()) and has the same hash.
     */
    constructor(url: String) : this(url, emptyMap())

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is Url) return false

        if (this.url != other.url) {
            return false
        }

        if (this.additionalHttpHeaders != other.additionalHttpHeaders) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        // The hash is 31 times the url hash plus the map hash. Map equality and map hashing ignore
        // entry order.
        return (this.url.hashCode() * 31) + this.additionalHttpHeaders.hashCode()
    }

    public override fun toString(): String {
        return "Url(url=" + this.url + ", additionalHttpHeaders=" + this.additionalHttpHeaders + ")"
    }
}
