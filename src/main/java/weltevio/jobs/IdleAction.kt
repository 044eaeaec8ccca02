package weltevio.jobs

import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment

/**
 * Stand-in (the tree shows only its construction and PageScrollListener's call): what the creating-B
 * loader does once the user's drag of the comment pager has settled (PageScrollListener's onIdle):
 * kind 0 stops the comments' rotation (the user took over, so the loader then waits before it
 * completes: creatingBStartJob), any other kind makes the pager's page the view model's current page.
 */
class IdleAction(
    private val target: CreatingBFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        val viewModel = target.creatingViewModel
        when (kind) {
            0 -> viewModel.rotationJob.cancel()
            else -> viewModel.currentPage.value = target.binding.commentPager.currentItem
        }
    }
}
