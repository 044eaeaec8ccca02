/*
 * Runs SaveSettingsLambda with the given map inside the coroutine context held by dq.f2_2.e,
 * suspending the caller until it returns.
 */
package app.fasting.ui2

import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.main.MainViewModel

internal class MainViewModelSaveLambda(
    private val viewModel: MainViewModel,
    private val stateToSave: Map<String, Any?>
) {
    suspend operator fun invoke() {
        withContext(dq.f2_2.e) {
            SaveSettingsLambda(viewModel, stateToSave).invoke()
        }
    }
}
