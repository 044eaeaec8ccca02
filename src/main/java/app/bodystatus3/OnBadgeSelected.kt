/*
 * Screen event carrying the BodyStatus whose badge was selected by the user.
 */
package app.bodystatus3

data class OnBadgeSelected(
    val bodyStatus: BodyStatus,
) : ScreenEvent()
