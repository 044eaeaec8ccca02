package weltevio.jobs

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBButtonEnabledJob(
    flow: Flow<Boolean>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through l0_2.I1 only when isShared; each Boolean enables or disables Continue.
    val sharedFlow = if (isShared) l0_2.I1(flow) else flow
    sharedFlow.collect(CreatingBStateCollector(target, 4))
}
