package targetzone

/**
 * Shape of a TargetZoneLineView stroke; the view's zoneType attribute is the ordinal.
 */
enum class ZoneLineType {
    LEFT,
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM,
}
