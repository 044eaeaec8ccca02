/*
 * Handles the course-applied fragment result by reading the Course parcelable under arg_course and
 * sending its id to the courses view model as an apply click, and a bundle without a course sends
 * nothing. Content draws the fasting options list while collecting the courses view model's
 * effects.
 */
package app.insights4

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.courses.OnApplyButtonClicked
import app.model.Course
import androidx.core.os.BundleCompat
import app.ui4.FastingOptionsList
import app.state4.CollectEffects
import app.ui.effects.EffectFunction

class InsightsCallbackHandler(
    private val fragment: InsightsFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {
    override operator fun invoke(key: String, bundle: Bundle) {
        val applied = BundleCompat.getParcelable(bundle, "arg_course", Course::class.java)
        if (applied != null) {
            fragment.coursesViewModel.sendEvent(
                OnApplyButtonClicked(applied.id),
            )
        }
    }

    @Composable
    fun Content() {
        fragment.coursesViewModel.CollectEffects { EffectFunction(21, fragment)(it, null) }
        FastingOptionsList()
    }
}
