/*
 * Performs one of three actions chosen by kind: 0 builds the fragment's CoursesAdapter, 1 opens
 * the category screen for favorites, and any other kind opens the profile screen. The navigation
 * kinds return Unit, so a caller that wants the adapter has to cast the result.
 */
package app.insights4

import app.bindings.ReferenceCallbackAdapter
import app.ui.activities.CoursesAdapter
import androidx.navigation.fragment.NavHostFragment
import navigation.safeNavigate
import fasteasy.dailyburn.fastingtracker.R
import androidx.core.os.bundleOf

class InsightsClickAction(
    private val fragment: InsightsFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        if (kind == 0) {
            return CoursesAdapter(
                onShowAllClicked = ReferenceCallbackAdapter(
                    receiver = fragment,
                    kind = 28,
                ),
                onStoryItemClickListener = fragment.emptyStateContent,
                coursesViewModel = fragment.coursesViewModel,
            )
        }

        if (kind == 1) {
            val subtitle = fragment.getString(R.string.insights_favorites)
            // The category screen gets the fixed id "-1" and the localized favorites title as its
            // name.
            val bundle = bundleOf("arg_category_id" to "-1", "arg_category_name" to subtitle)
            NavHostFragment.findNavController(fragment).safeNavigate(
                R.id.action_insights_to_category,
                bundle,
            )
            return Unit
        }

        NavHostFragment.findNavController(fragment).safeNavigate(
            R.id.action_to_profile,
        )
        return Unit
    }
}
