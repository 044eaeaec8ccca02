/*
 * Applies values from onboarding view-model flows to the activity's views, and collectableType
 * picks what each value drives: app bar visibility (0), skip label visibility (1), nav icon (2),
 * screen navigation (3) or stepper text (any other number). The collector wrappers in this package
 * each build one instance with a fixed type and pass it to collect, so emit runs once per
 * collected value. Navigation relies on state held by the activity, whose navHostFragment stays
 * null until the first ShowScreenData arrives.
 */
package onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.navigation.fragment.NavHostFragment

import kotlinx.coroutines.ensureActive
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.coroutineContext

class OnboardingCollector(
    val fragment: BaseOnboardingActivity,
    val collectableType: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each branch calls ensureActive with the collecting context before touching views, so keep
        // that first in new branches. A value of the wrong type throws at the cast.
        when (collectableType) {
            0 -> {
                coroutineContext.ensureActive()
                updateVisibilityAppBar(value as Boolean)
            }
            1 -> {
                coroutineContext.ensureActive()
                updateVisibilitySkip(value as Boolean)
            }
            2 -> {
                coroutineContext.ensureActive()
                fragment.updateNavIcon(value as Boolean)
            }
            3 -> {
                coroutineContext.ensureActive()
                navigatePrevious(value as ShowScreenData)
            }
            else -> {
                coroutineContext.ensureActive()
                updateStepperText(value as OnboardingProgress)
            }
        }
    }

    private fun updateVisibilityAppBar(showAppBar: Boolean) {
        // GONE rather than INVISIBLE, so a hidden app bar takes no layout space.
        val visibility = if (showAppBar) View.VISIBLE else View.GONE
        fragment.binding.appBar.visibility = visibility
    }

    private fun updateVisibilitySkip(showSkip: Boolean) {
        val visibility = if (showSkip) View.VISIBLE else View.GONE
        fragment.binding.tvSkip.visibility = visibility
    }

    /**
     * Formats the stepper string from the current position and the total count. It then colors the
     * leading part up to the current step number and refreshes the nav icon.
     */
    private fun updateStepperText(stepText: OnboardingProgress) {
        val targetString = fragment.getString(
            R.string.onboarding_stepper, stepText.position, stepText.count
        )
        SpannableString(targetString).run {
            val targetSpan = ForegroundColorSpan(fragment.getColor(R.color.primary_text))
            // indexOf finds the first occurrence. If position 3 first appears at index 5, the
            // span covers 0 until 6.
            val index = indexOf(stepText.position.toString())
            // Highlights the text from the start up to the end of the current step number.
            setSpan(targetSpan, 0, stepText.position.toString().length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val binding = fragment.binding
            binding.tvCurrentProgress.text = this
        }
        // This runs after every stepper update, so the nav icon follows the view model's current
        // skip state even when no type-2 value arrives.
        fragment.updateNavIcon(fragment.viewModel.skipStateFlow.value)
    }

    /**
     * Navigation is set up lazily. The first value, seen while navHostFragment is null, only
     * builds the graph with the current screen as its start destination. Every later value
     * navigates by the current screen's action id, with arguments built from both the current and
     * the previous screen.
     */
    private fun navigatePrevious(screenData: ShowScreenData) {
        val previousScreen = screenData.previousScreen
        val navHost = fragment.navHostFragment
        val navControllerLazy = fragment.navController
        val currentScreen = screenData.currentScreen
        if (navHost == null) {
            // First screen: attach the nav host and set up the graph.
            val found = fragment.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            // The cast throws if no fragment with R.id.nav_host_fragment is found or it is not a
            // NavHostFragment. Storing it sends every later value into the else branch.
            fragment.navHostFragment = found as NavHostFragment
            // The graph is set only when both the controller and its inflater are non-null;
            // otherwise navHostFragment stays set and nothing else happens.
            val controller = navControllerLazy.value
            if (controller != null) {
                val navCreator = controller.navInflater
                if (navCreator != null) {
                    navCreator.inflate(fragment.navGraphId).run {
                        setStartDestination(currentScreen.screen.navId)
                        // The start screen has no previous screen, so its arguments are built with
                        // null.
                        navControllerLazy.value?.setGraph(this, fragment.buildScreenArgs(currentScreen, null))
                        navControllerLazy.value?.addOnDestinationChangedListener(fragment)
                    }
                }
            }
        } else {
            val data: Bundle = fragment.buildScreenArgs(currentScreen, previousScreen)
            val controller = navControllerLazy.value
            if (controller != null) {
                controller.navigate(currentScreen.screen.actionId, data)
            }
        }
    }
}
