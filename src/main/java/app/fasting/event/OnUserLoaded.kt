/*
 * Event delivering a loaded user together with their fasting plan.
 */
package app.fasting.event

import app.meal3.User
import fasting.FastingPlan

data class OnUserLoaded(
    val user: User,
    val fastingPlan: FastingPlan
) : ScreenEvent()
