/*
 * A function object whose result depends on type. It reads the fragment view model's screen config
 * and returns either the list of diets to show or the screen title string resource.
 */
package app.diet.view

import app.fasting.model.Diet
import app.meal3.DietScreenConfig
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.onboarding.zenleto.diets_a.DietsAFragment

class DietsScreenProvider(
    val fragment: DietsAFragment,
    val type: Int,
) : () -> Any {
    // Type 0 yields the diets to show, any other type the screen title resource
    override fun invoke(): Any = when (type) {
        // Config strings are matched to Diet entries by analyticKey and unmatched strings are
        // dropped. If nothing matches, or the config or its diets are missing, the default
        // dietTypes list is returned.
        0 -> (fragment.viewModel.screen?.screenConfig as? DietScreenConfig)?.diets?.let { diets ->
            val types = diets.map { dietString -> Diet.entries.find { it.analyticKey == dietString } }
                .filterNotNull()
            types.ifEmpty { DietsAFragment.dietTypes }
        } ?: DietsAFragment.dietTypes

        else -> (fragment.viewModel.screen?.screenConfig as? DietScreenConfig)?.title.let { title -> if (title == "Diet_preferences") R.string.diet_a_screen else R.string.diet_screen }
    }
}
