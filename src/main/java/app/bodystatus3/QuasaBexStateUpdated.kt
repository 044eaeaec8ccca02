/*
 * Screen event carrying a new Bound state from the fasting package.
 */
package app.bodystatus3

import app.fasting.Bound

data class QuasaBexStateUpdated(
    val state: Bound,
) : ScreenEvent()
