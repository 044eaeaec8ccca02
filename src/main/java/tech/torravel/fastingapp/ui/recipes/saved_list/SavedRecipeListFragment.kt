package tech.torravel.fastingapp.ui.recipes.saved_list

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.mealplan4.EffectHandlerAdapter
import app.recipes.saved.SavedRecipeListHiltFragment
import app.recipes.saved.SavedRecipeListLoadAction
import app.state4.CollectEffects
import app.theme.StoryTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The saved recipes (R.id.saved_recipe_list; written from its Hilt base, ComposeContentLambda's call and
 * EffectHandlerAdapter kind 15): its load is tracked once shown, its effects go to kind 15.
 */
@AndroidEntryPoint
class SavedRecipeListFragment : SavedRecipeListHiltFragment() {

    lateinit var analyticsTracker: AnalyticsTracker

    val viewModel by viewModels<SavedRecipeListViewModel>()

    @Composable
    override fun renderContent() {
        LaunchedEffect(Unit) { SavedRecipeListLoadAction(this@SavedRecipeListFragment)(this) }
        StoryTheme {
            SavedRecipeListScreen(viewModel)
        }
        viewModel.CollectEffects { EffectHandlerAdapter(15, this@SavedRecipeListFragment)(it, null) }
    }
}
