/*
 * Body zones, each paired with a lowercase string key.
 */
package targetzones

enum class TargetZone(val key: String) {
    THIGHS("thighs"),
    BELLY("belly"),
    BUTT("butt"),
    ARMS("arms"),
    LEGS("legs"),
}
