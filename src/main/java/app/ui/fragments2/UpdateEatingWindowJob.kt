/*
 * Copies the selected fasting plan with the given eating start and end times, then passes the copy
 * to the view model's interactor through insertSession.
 */
package app.ui.fragments2

import java.time.LocalTime
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsViewModel

class UpdateEatingWindowJob(
    private val model:FastingPlanDetailsViewModel,
    private val startTime:LocalTime,
    private val endTime:LocalTime
) {

    suspend fun update(){
        // Throws IllegalArgumentException if no plan has been selected yet.
        val fastingPlan = requireNotNull(model.selectedFastingPlan.value)
        model.updateFastingPlanInteractor.insertSession(
            test = fastingPlan.copy(
                eatingStartTime = startTime,
                eatingEndTime = endTime
            )
        )
    }
}
