package weltevio.jobs

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBCompleteJob(
    flow: Flow<Unit>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through l0_2.I1 only when isShared; each Unit completes the loader.
    val sharedFlow = if (isShared) l0_2.I1(flow) else flow
    sharedFlow.collect(CreatingBStateCollector(target, 1))
}
