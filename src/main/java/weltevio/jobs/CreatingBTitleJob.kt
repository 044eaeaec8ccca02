package weltevio.jobs

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment
import app.meal3.TitleLength

internal suspend fun creatingBTitleJob(
    flow: Flow<TitleLength>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through distinctUntilChanged only when isShared; each TitleLength picks the title.
    val sharedFlow = if (isShared) flow.distinctUntilChanged() else flow
    sharedFlow.collect(CreatingBStateCollector(target, 5))
}
