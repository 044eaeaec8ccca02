package weltevio.jobs

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBPageJob(
    flow: Flow<Int>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through distinctUntilChanged only when isShared; each index becomes the current page.
    val sharedFlow = if (isShared) flow.distinctUntilChanged() else flow
    sharedFlow.collect(CreatingBStateCollector(target, 2))
}
