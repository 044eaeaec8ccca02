/*
 * Base for view-binding onboarding screens that share the activity's OnboardingViewModel and read
 * their ScreenData from the "arg_screen" argument that buildScreenArgs sets. When the view is
 * created it tracks the screen open, wires any btn_continue button to a ClickDispatcher, and
 * appends a 1dp marker view labelled with the screen id. Both tracking methods pick one of two
 * injected trackers through usesFastingTracker and skip tracking when there is no screen id;
 * subclasses shape the payload through getAnalyticsProperties and buildAnalyticsParams.
 * setContentPadding leaves room under the toolbar for screens that have one.
 */
package onboarding

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.ui.compose2.BaseScreenFragment
import com.google.android.material.button.MaterialButton
import app.binding.ItemScreenIdBinding
import dimens.dpToPx
import events.ScreenViewEvent
import fasteasy.dailyburn.fastingtracker.R
import app.meal3.ScreenData
import javax.inject.Inject
import app.analytics.events2.ContinueClickEvent
import analytics.AnalyticsKeys
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.cancellation_reasons.CancellationReasonsFragment
import tracking.trackScreenShown
import ui.listeners.ClickDispatcher

abstract class BaseOnboardingBindingFragment<VB : ViewBinding> : BaseScreenFragment<VB>() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Same type as analyticsTracker; usesFastingTracker chooses which of the two receives the
     * events, and by default this one does.
     */
    @Inject
    lateinit var fastingAnalyticsTracker: AnalyticsTracker
    val viewModel: OnboardingViewModel by activityViewModels()
    /**
     * Read once on first access and cached, so later argument changes are not seen; a missing
     * arg_screen gives null.
     */
    private val screenData: Lazy<ScreenData?> = lazy {
        arguments?.getSerializable("arg_screen") as ScreenData?
    }

    open fun getAnalyticsProperties(): Map<String, Any?>? = null

    /**
     * Passed into ContinueClickEvent by trackScreenView; subclasses may override it instead of
     * relying on the type check.
     */
    open val isCancellationScreen: Boolean
        get() = this is CancellationReasonsFragment

    fun getScreenData(): ScreenData? = screenData.value

    open fun getScreenId(): String? = getScreenData()?.screen?.id

    open fun usesFastingTracker(): Boolean = true

    /**
     * Sends a ScreenViewEvent and then a ContinueClickEvent carrying the subclass properties
     * copied through buildAnalyticsParams; nothing is sent when getScreenId returns null.
     */
    open fun trackScreenView() {
        val properties = getAnalyticsProperties()
        val screenId = getScreenId() ?: return
        val tracker = if (usesFastingTracker()) {
            fastingAnalyticsTracker
        } else {
            analyticsTracker
        }
        tracker.trackEvent(ScreenViewEvent(screenId))
        tracker.trackEvent(
            ContinueClickEvent(
                screenId,
                buildAnalyticsParams(properties),
                isCancellationScreen,
                AnalyticsKeys.defaultSendTo,
            ),
        )
    }

    /**
     * Runs from onViewCreated, so it fires again each time the fragment's view is recreated.
     */
    open fun trackScreenOpen() {
        val screenId = getScreenId() ?: return
        val tracker = if (usesFastingTracker()) {
            fastingAnalyticsTracker
        } else {
            analyticsTracker
        }
        tracker.trackScreenShown(screenId, buildAnalyticsParams(extra = null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenOpen()

        // Layouts without a btn_continue view skip this with no error.
        view.findViewById<MaterialButton>(R.id.btn_continue)?.apply {
            setOnClickListener(ClickDispatcher(18, this@BaseOnboardingBindingFragment))
        }

        // Adds a 1dp view whose content description is the screen id
        (view as? ViewGroup)?.let { vg ->
            ItemScreenIdBinding.inflate(LayoutInflater.from(requireContext())).apply {
                contentView.contentDescription = getScreenId()
                // Inside a ConstraintLayout the marker is pinned top-start with a 56dp top margin;
                // any other parent gets plain 1dp params and places it by its own rules.
                root.layoutParams =
                    when (vg) {
                        is ConstraintLayout -> ConstraintLayout.LayoutParams(dpToPx(1f).toInt(), dpToPx(1f).toInt()).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            setMargins(0, dpToPx(56f).toInt(), 0, 0)
                        }
                        else -> ViewGroup.LayoutParams(dpToPx(1f).toInt(), dpToPx(1f).toInt())
                    }
            }.let { vg.addView(it.root) }
        }
    }

    /**
     * Copies extra into a fresh insertion-ordered map, so the caller's map is not changed; a null
     * extra gives an empty map.
     */
    open fun buildAnalyticsParams(extra: Map<String, Any?>?): LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
        extra?.let { putAll(it) }
    }

    override fun setContentPadding(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    ) {
        // Screens with a toolbar get 56dp of extra top padding
        val padding = if (getScreenData()?.screen?.withToolbar == true) {
            top + dpToPx(56f).toInt()
        } else {
            top
        }
        // Example: if dpToPx(56f) is 112, a top inset of 24 becomes 136 on a toolbar screen and
        // stays 24 otherwise; before the view exists this does nothing.
        view?.updatePadding(
            left = start,
            top = padding,
            right = end,
            bottom = bottom,
        )
    }

    companion object
}
