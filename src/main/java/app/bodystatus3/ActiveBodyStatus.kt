/*
 * Pairs a BodyStatus with its duration held as a FractionValue.
 */
package app.bodystatus3

data class ActiveBodyStatus(
    val status: BodyStatus,
    val duration: FractionValue,
)
