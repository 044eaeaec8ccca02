/*
 * Serves as a two-argument callback whose work is set by mode: 0 handles an added weight, 1 draws
 * the tutorial overlay, and any other mode wraps a mode-1 instance in StoryTheme. Every path
 * returns Unit, and arg1 is never read.
 */
package app.fasting.ui2

import android.os.Bundle
import androidx.compose.runtime.collectAsState
import app.base.launchJob
import app.insights.EventDispatchFunction
import app.theme.StoryTheme
import app.tutorial.HiltViewModelUtils
import app.util.roundTo
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment
import java.math.RoundingMode

internal class BottomNavigationLambda(
    private val fragment: BottomNavigationFragment,
    private val mode: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (mode) {
            0 -> {
                val bundle = arg2 as Bundle
                // In this mode arg2 must be a Bundle. The analytics event gets the weight rounded
                // to one decimal, half-up, while AddWeightLambda receives the whole bundle.
                val weight = bundle.getDouble("arg_value")
                fragment.analyticsTracker.track(
                    "home__add_weight__complete",
                    mapOf("weight" to weight.roundTo(1, RoundingMode.HALF_UP)),
                    true
                )
                val model = fragment.getBottomNavigationViewModel()
                model.launchJob(block = AddWeightLambda(bundle, model))
                model.launchJob(block = AfterWeightAddedLambda(model))
            }
            1 -> {
                HiltViewModelUtils.TutorialOverlay(
                    fragment.getBottomSheetViewModel().getContextualBottomSheet()
                        .collectAsState().value,
                    EventDispatchFunction(4, fragment.getBottomSheetViewModel())
                )
            }
            else -> {
                // Builds a new mode-1 instance so the themed content runs the overlay branch.
                StoryTheme.themed(BottomNavigationLambda(fragment, 1))
            }
        }
        return Unit
    }
}
