/*
 * Answers a fragment result by switching the bottom navigation to the tab picked by mode: 0
 * selects JOURNAL, 1 INSIGHTS, 2 MEAL_PLAN, and any other value STATISTIC. A bundle flag can first
 * start a collector in the view model's scope.
 */
package app.fasting.ui2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment

internal class BottomNavResultListener(
    private val fragment: BottomNavigationFragment,
    private val mode: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (mode) {
            0 -> {
                fragment.getBottomNavigationPresenter().selectTab(MainTab.JOURNAL)
            }
            1 -> {
                fragment.getBottomNavigationPresenter().selectTab(MainTab.INSIGHTS)
            }
            2 -> {
                // While the recipe library is unavailable, mode 2 does nothing: it launches
                // nothing and keeps the current tab.
                if (fragment.bottomNavigationViewModel.isRecipeLibraryAvailable()) {
                    if (bundle.getBoolean("arg_force_open_recipes")) {
                        val model = fragment.bottomNavigationViewModel
                        model.launch { HealthCollector(model).run() }
                    }
                    fragment.getBottomNavigationPresenter().selectTab(MainTab.MEAL_PLAN)
                }
            }
            else -> {
                // A missing key reads as false, so only an explicit true starts ProfileCollector;
                // the tab switch happens either way.
                if (bundle.getBoolean("key_steps_in_statistics")) {
                    val model = fragment.bottomNavigationViewModel
                    model.launch { ProfileCollector(model).run() }
                }
                fragment.getBottomNavigationPresenter().selectTab(MainTab.STATISTIC)
            }
        }
    }
}
