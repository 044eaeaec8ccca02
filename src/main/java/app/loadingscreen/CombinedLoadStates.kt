/*
 * Holds five load states, three of type t0_2 and two of type v0_2 with mediator nullable, and
 * gives them value semantics: equality, hash and text all cover every field.
 */
package app.loadingscreen

import app.loadingscreen.t0_2
import app.loadingscreen.v0_2

class CombinedLoadStates(
    val refresh: t0_2,
    val prepend: t0_2,
    val append: t0_2,
    val source: v0_2,
    val mediator: v0_2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CombinedLoadStates

        if (refresh != other.refresh) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (source != other.source) return false
        if (mediator != other.mediator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // A null mediator adds 0, so two instances with null mediators and equal other fields hash
        // alike, which keeps hashCode consistent with equals.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
    }
}
