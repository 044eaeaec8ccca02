package app.ui.collectors

import app.ui.compose2.BaseViewModelActivity
import app.download.LoaderManager
import app.download.PriorityHolder
import app.fasting.state.FastingStateBase
import app.fasting.state.HandleAppUpdateType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import events.emitEvent
import app.meal3.User
import app.viewmodel.HydrationViewModel2
import androidx.work.WorkInfo
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel

/**
 * Collects flow values and hands each one to [target]; [kind] selects how the value is applied.
 */
class ViewStateCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    /**
     * Kinds 2, 5, 10, 17, 20 and 21 are the ones whose classes compile. The other kinds, the channel
     * constructor of kind 1 and the last branch moved whole to ViewStateCollectorPending; they
     * move back here when their screens compile. Until then they end in
     * NoWhenBranchMatchedException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Suspends until the channel accepts the signal, which holds back the upstream flow.
            2 -> {
                (target as Channel<Unit>).send(value as Unit)
            }

            5 -> {
                // Kinds 5 and up check for cancellation first, so a value arriving after the
                // collecting scope is cancelled throws CancellationException instead of reaching a
                // destroyed view or view model. Kinds 0 to 4 and 6 skip this check.
                coroutineContext.ensureActive()
                val state = value as FastingStateBase
                // States other than HandleAppUpdateType are ignored here.
                if (state is HandleAppUpdateType) {
                    (target as BaseViewModelActivity<*>).sessionTracker.requestUpdate(state.type)
                }
            }

            10 -> {
                coroutineContext.ensureActive()
                // The data-sync state only records whether a user is present.
                val user = value as User?
                (target as HydrationViewModel2).changeState { copy(userExisted = user != null) }
            }

            17 -> {
                coroutineContext.ensureActive()
                // A null list throws on the !! below. An empty list, or a first entry in a
                // finished state, clears loading.
                val list = value as List<WorkInfo>?
                (target as InsightsCategoryViewModel).mutableIsLoading.value =
                    list!!.isNotEmpty() && !list.first().state.isFinished
            }

            20 -> {
                coroutineContext.ensureActive()
                (target as LoaderManager).dispatchStrategy(value as PriorityHolder)
            }

            21 -> {
                coroutineContext.ensureActive()
                emitEvent(
                    target as MutableSharedFlow<Boolean>,
                    value as Boolean,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
