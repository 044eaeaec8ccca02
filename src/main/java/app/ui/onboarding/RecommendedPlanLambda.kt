/*
 * Composes the recommended plan screen for a fragment. It collects the view model's state into the
 * plan card, sends card events to the view model, passes effects to the fragment, and sends a load
 * event once. onResult reads the eating start and end times from a result bundle and forwards them
 * as an eating window change.
 */
package app.ui.onboarding

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.fasting.event.EatingWindowChanged
import app.fasting.event.OnRecommendedPlanScreenLoad
import app.plans.RecommendedPlanCard
import app.lormebex.BundleExtras
import app.ui4.ActionButton
import tech.torravel.fastingapp.ui.onboarding.plans.recommended_plan.RecommendedPlanFragment
import java.time.LocalTime

class RecommendedPlanLambda(
    private val kind: Int,
    private val fragment: RecommendedPlanFragment,
) {
    @Composable
    fun Content() {
        val viewModel = fragment.viewModel
        val uistate by viewModel.stateFlow.collectAsState()
        RecommendedPlanCard(
            uistate,
            viewModel::sendEvent,
        )
        ActionButton(
            viewModel,
            fragment::handleEffect,
        )

        // A Unit key sends the load event once when Content enters composition, not again on
        // recomposition.
        LaunchedEffect(Unit) {
            fragment.viewModel.sendEvent(OnRecommendedPlanScreenLoad)
        }
    }

    fun onResult(key: String, bundle: Bundle) {
        // API 33 and newer read through the helper; older versions read the serializable value
        // under its key.
        val start = if (Build.VERSION.SDK_INT >= 33) {
            BundleExtras.getEatingStartTime(bundle)
        } else {
            bundle.getSerializable("arg_eating_start_start") as LocalTime?
        }
        // A missing start time throws NullPointerException naming LocalTime, so no event is sent.
        val value = start as LocalTime? ?: throw NullPointerException("${LocalTime::class.java.name} is null")
        val obj = if (Build.VERSION.SDK_INT >= 33) {
            BundleExtras.getEatingEndTime(bundle)
        } else {
            bundle.getSerializable("arg_eating_end_time") as LocalTime?
        }
        // The end time is checked the same way; both must be present before anything is sent.
        val value2 = obj as LocalTime? ?: throw NullPointerException("${LocalTime::class.java.name} is null")
        // The result key is not used; only the bundle's two times shape the event.
        fragment.viewModel.sendEvent(EatingWindowChanged(value, value2))
    }
}
