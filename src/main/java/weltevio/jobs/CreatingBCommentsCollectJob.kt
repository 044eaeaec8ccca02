package weltevio.jobs

import comments.adapter.NameCommentPair
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBCommentsCollectJob(
    flow: Flow<List<NameCommentPair>>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through distinctUntilChanged only when isShared; each list then sets up the comment pager.
    val sharedFlow = if (isShared) flow.distinctUntilChanged() else flow
    sharedFlow.collect(CreatingBStateCollector(target, 0))
}
