/*
 * Takes the view model's current fasting value and, if it is non-null, runs the
 * persist-and-collect step of CompleteStateCollectLambda on the IO dispatcher; otherwise it
 * returns at once.
 */
package app.fasting.complete

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel

class CompleteStateLaunchLambda(
    private val viewModel: FastingCompleteViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val state = viewModel.mutableState.value ?: return
        withContext(Dispatchers.IO, CompleteStateCollectLambda(viewModel, state))
    }
}
