/*
 * Base for onboarding screens without a view binding: it shares the activity's OnboardingViewModel
 * and, once the view exists, reports a screen-shown event under the analyticsId of the arg_screen
 * argument. onViewCreated is final, so subclasses keep this tracking.
 */
package onboarding

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.compose2.ScreenFragment
import app.meal3.ScreenData
import javax.inject.Inject
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tracking.trackScreenShown

abstract class BaseOnboardingFragment : ScreenFragment() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    private val screenData: Lazy<ScreenData?> = lazy {
        arguments?.getSerializable("arg_screen") as ScreenData?
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No event is sent when the argument or its analyticsId is missing.
        screenData.value?.screen?.analyticsId?.let { analyticsId ->
            analyticsTracker.trackScreenShown(analyticsId, LinkedHashMap())
        }
    }

    val viewModel: OnboardingViewModel by activityViewModels()
}
