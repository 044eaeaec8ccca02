/*
 * Implementers expose a read-only Int id through this interface.
 */
package common

interface IdentifiedValue {
    val id: Int
}
