/*
 * Reads the view model's current fasting value and, when one is present, runs a
 * FastingCompleteSaver for it on the IO dispatcher, suspending until the saver finishes; a null
 * value ends the call without work.
 */
package app.fasting.complete

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel

class CompleteStateCheckLambda(
    private val viewModel: FastingCompleteViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val value = viewModel.mutableState
        val fasting = value.value
        if (fasting == null) {
            return
        }

        withContext(
            Dispatchers.IO,
            { FastingCompleteSaver(viewModel, fasting).invoke() },
        )
    }
}
