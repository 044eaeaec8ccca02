package weltevio.jobs

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBButtonVisibilityJob(
    flow: Flow<Boolean>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through l0_2.I1 only when isShared; each Boolean shows or hides Continue.
    val sharedFlow = if (isShared) l0_2.I1(flow) else flow
    sharedFlow.collect(CreatingBStateCollector(target, 3))
}
