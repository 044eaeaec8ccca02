/*
 * Exposes whether new trigger blocks exist and queues a background job that sends a trigger by id.
 * hasNewTriggerBlocks shares the interactor's flow. sendTrigger passes the id to WorkManager as a
 * one-time SendTriggerWorker request that waits for a network connection.
 */
package tech.torravel.fastingapp.ui.insights

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import insightsdomain.HasNewTriggerBlocksFlowInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fastingapp.workers.SendTriggerWorker

@HiltViewModel
class InsightTriggerViewModel @Inject constructor(
    private val workManager: WorkManager,
    hasNewTriggerBlocksFlowInteractor: HasNewTriggerBlocksFlowInteractor
) : BaseViewModel() {
    /**
     * Starts collecting at the first subscriber and holds false until the interactor emits. From
     * then on it stays active for the life of viewModelScope.
     */
    val hasNewTriggerBlocks: StateFlow<Boolean> =
        hasNewTriggerBlocksFlowInteractor()
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    fun sendTrigger(triggerId: String) {
        launch {
            enqueueSendTrigger(triggerId)
        }
    }

    /**
     * Each call enqueues a separate request, so sending the same id twice queues two jobs. The id
     * travels in the input data under arg_trigger.
     */
    private fun enqueueSendTrigger(triggerId: String) {
        workManager.enqueue(
            OneTimeWorkRequestBuilder<SendTriggerWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setInputData(
                    Data.Builder().putString("arg_trigger", triggerId).build(),
                )
                .build()
        )
    }
}
