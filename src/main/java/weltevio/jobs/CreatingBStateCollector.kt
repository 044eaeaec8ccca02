/*
 * Maps each emitted value to a change on the fragment's views, with the type code fixed per job: 0
 * comment list, 1 completion, 2 page index, 3 Continue visibility, 4 Continue enabled, anything
 * else title length. Every job function collects its own flow into a new instance, and all of them
 * reach the views through target.binding.
 */
package weltevio.jobs

import androidx.viewpager2.widget.MarginPageTransformer
import comments.adapter.CommentCardAdapterDelegate
import comments.adapter.NameCommentPair
import dimens.dpToPx
import kotlinx.coroutines.ensureActive
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.FlowCollector
import app.pedometer.util.PageScrollListener
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment
import app.meal3.TitleLength
import kotlin.coroutines.coroutineContext

// Applies one of the fragment's flows to its views; type selects which one.
internal class CreatingBStateCollector(
    private val target: CreatingBFragment,
    private val type: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Throws CancellationException once the collecting coroutine is cancelled, so no view is
        // touched after that.
        coroutineContext.ensureActive()
        when (type) {
            0 -> {
                // Each cast must match the element type of the flow paired with this type code, or
                // it throws ClassCastException.
                val state = value as List<NameCommentPair>
                val adapter = CommentCardAdapterDelegate(CommentCardAdapterDelegate.diffCallback, null)
                adapter.submitList(state)
                // The binding must be present while collecting; !! throws when it is null.
                val binding = target.binding!!
                val pager = binding.commentPager
                // Each emitted list installs a new adapter in place of the previous one.
                pager.adapter = adapter
                // With clipping off, the 42 dp side padding and the 12 dp page margin leave
                // neighbouring cards visible at the edges, and an offscreen limit of 3 keeps them
                // laid out.
                pager.setClipToPadding(false)
                pager.setClipChildren(false)
                pager.offscreenPageLimit = 3
                val margin: Int = dpToPx(12.0f).toInt()
                pager.setPageTransformer(MarginPageTransformer(margin))
                val padding: Int = dpToPx(42.0f).toInt()
                pager.setPadding(
                    padding,
                    pager.paddingTop,
                    padding,
                    pager.paddingBottom
                )
                // Two listeners share the pager and differ only in their IdleAction code and
                // boolean flag.
                val pageScrollListener = PageScrollListener(
                    pager,
                    IdleAction(target, 0),
                    true
                )
                pager.registerOnPageChangeCallback(pageScrollListener)
                val userInteractionListener = PageScrollListener(
                    pager,
                    IdleAction(target, 1),
                    false
                )
                pager.registerOnPageChangeCallback(userInteractionListener)
                // The indicator's page count comes from the new adapter, falling back to 0 when no
                // adapter is set; dots are 8 dp wide and the selected one 10 dp.
                val itemCount = pager.adapter?.itemCount ?: 0
                val indicator = binding.indicatorView
                indicator.mIndicatorOptions.pageSize = itemCount
                val normalWidth = dpToPx(8.0f)
                val checkedWidth = dpToPx(10.0f)
                val options = indicator.mIndicatorOptions
                options.normalSliderWidth = normalWidth
                options.checkedSliderWidth = checkedWidth
                indicator.setupWithViewPager(pager)
            }
            1 -> {
                value as Unit
                target.loaderController.complete()
            }
            2 -> {
                value as Int
                val binding = target.binding!!
                binding.commentPager.currentItem = value
            }
            3 -> {
                value as Boolean
                // 0 is View.VISIBLE and 8 is View.GONE, so false also removes the button from the
                // layout.
                val buttonVisibility = if (value) 0 else 8
                val binding = target.binding!!
                binding.btnContinue.visibility = buttonVisibility
            }
            4 -> {
                value as Boolean
                val binding = target.binding!!
                binding.btnContinue.isEnabled = value
            }
            else -> {
                // Type 5, used by the title job, lands here along with any other unlisted code.
                value as TitleLength
                val titleRes = when (value) {
                    TitleLength.LONG -> R.string.weltevio_title_long
                    TitleLength.SHORT -> R.string.weltevio_title_short
                }
                val binding = target.binding!!
                val tvTitle = binding.tvTitle
                tvTitle.setText(titleRes)
            }
        }
    }
}
