package app.mapping

import app.coroutine6.StoredValueMapper

/**
 * Stores a value as it is: both directions hand the value back unchanged.
 */
class ValueMapper<T>(val kind: Int) : StoredValueMapper<T, T> {
    override fun fromStored(rs: T): T = rs

    override fun toStored(e: T): T = e
}
