package app.fasting.ui2

import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.main.MainViewModel

internal class MainViewModelSaveLambda(
    private val viewModel: MainViewModel,
    private val stateToSave: Map<String, Any?>
) {
    suspend operator fun invoke() {
        // The save runs in the kotlinx.coroutines.Dispatchers.IO context, not the caller's.
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            SaveSettingsLambda(viewModel, stateToSave).invoke()
        }
    }
}
