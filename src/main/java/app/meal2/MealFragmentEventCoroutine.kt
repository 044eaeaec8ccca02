package app.meal2

import app.ui.events.OnScreenLoad
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.meal.MealFragment

/** Sends [OnScreenLoad] to the view model of [MealFragment]. */
class MealFragmentEventCoroutine(
    private val fragment: MealFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each invocation sends exactly one OnScreenLoad to the fragment's view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.sendEvent(OnScreenLoad)
    }
}
