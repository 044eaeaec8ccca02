package app.ui.fragments2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsFragment

class PlanDetailsFlowJob(
    private val  flow:Flow<Any?>,
    private val shouldShare:Boolean,
    private val fragment: FastingPlanDetailsFragment
) {

    /**
     * When shouldShare is set, the flow is wrapped by distinctUntilChanged before collection. Emissions must be
     * FastingPlan values.
     */
    suspend fun collectFlow(){
        with(flow.let { flow ->
            if (shouldShare) {
                (
                    flow
                ).distinctUntilChanged()
            } else {
                flow
            }
        })
        {
            collect(PlanDetailsCollector(fragment,1))
        }
    }
}
