package weltevio.jobs

import comments.adapter.NameCommentPair
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

internal suspend fun creatingBCommentsCollectJob(
    flow: Flow<List<NameCommentPair>>,
    isShared: Boolean,
    target: CreatingBFragment
) {
    // Passed through l0_2.I1 only when isShared; each list then sets up the comment pager.
    val sharedFlow = if (isShared) l0_2.I1(flow) else flow
    sharedFlow.collect(CreatingBStateCollector(target, 0))
}
