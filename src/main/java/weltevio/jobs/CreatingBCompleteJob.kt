package weltevio.jobs

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBCompleteJob(
    flow: Flow<Unit>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through distinctUntilChanged only when isShared; each Unit completes the loader.
    val sharedFlow = if (isShared) flow.distinctUntilChanged() else flow
    sharedFlow.collect(CreatingBStateCollector(target, 1))
}
