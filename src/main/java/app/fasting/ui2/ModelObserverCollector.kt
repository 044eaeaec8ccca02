package app.fasting.ui2

import viewmodel.BaseViewModel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for MainViewModel setup — launches the model observer, starts
 * 2 coroutines and waits for both, then launches the sync coroutine and
 * keeps its job on the model.
 */
class ModelObserverCollector(
    private val model: MainViewModel
) {
    suspend fun run() {
        model.launch { MainViewModelObserver(model).run() }

        val entityCollectorRunners: Array<Job> = arrayOf(
            model.launch { RemindersSetupLambda(model)() },
            model.launch { ExactAlarmPermissionLambda(model)() }
        )

        // The sync coroutine is launched only after joinAll returns for both runner jobs.
        joinAll(*entityCollectorRunners)

        // The sync job is kept in pendingJob, replacing whatever job was stored there before.
        model.pendingJob = model.launch(block = MainViewModelSyncAction(model, null) as suspend CoroutineScope.() -> Unit)
    }
}
