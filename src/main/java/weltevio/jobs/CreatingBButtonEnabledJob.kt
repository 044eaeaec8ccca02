package weltevio.jobs

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBButtonEnabledJob(
    flow: Flow<Boolean>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through distinctUntilChanged only when isShared; each Boolean enables or disables Continue.
    val sharedFlow = if (isShared) flow.distinctUntilChanged() else flow
    sharedFlow.collect(CreatingBStateCollector(target, 4))
}
