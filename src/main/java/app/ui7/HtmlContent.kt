/*
 * Navigation target holding a data string and an optional base URL, compared and hashed by both
 * fields.
 */
package app.ui7

/**
 * Content given as a data string with an optional base URL.
 */
class HtmlContent(val data: String, val baseUrl: String?) : NavTarget() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HtmlContent) return false
        if (data != other.data) return false
        if (baseUrl != other.baseUrl) return false
        return true
    }

    /**
     * A null baseUrl contributes 0, so equal instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (baseUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Data(data=$data, baseUrl=$baseUrl)"
    }
}
