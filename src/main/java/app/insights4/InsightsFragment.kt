/*
 * Hosts the insights screen: a recycler holding a courses block and categories, a Compose shimmer
 * placeholder and a collapsing toolbar. onViewCreated wires up three observers. Merged errors go
 * to collectErrors, the combined categories and courses decide whether the list or the shimmer is
 * visible, and the new-saved-insights flag rebuilds the toolbar buttons. The last two collect only
 * while the view lifecycle is at least STARTED. A listener for course-applied fragment results is
 * registered in onStart, and any stored result is cleared in onStop.
 */
package app.insights4

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.analytics5.ZenletoUnlockGate
import app.auth.ReducerLambda
import app.util2.UiHelpers.Companion.collectErrors
import app.ui.activities.CoursesAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import fasteasy.dailyburn.fastingtracker.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.binding.FragmentInsightsBinding
import tech.torravel.fastingapp.ui.insights.CoursesViewModel
import tech.torravel.fastingapp.ui.insights.InsightsViewModel
import views.ViewBindings

class InsightsFragment : BaseInsightsFragment<FragmentInsightsBinding>() {
    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var router: ZenletoUnlockGate

    val insightsViewModel: InsightsViewModel by viewModels<InsightsViewModel>()

    val coursesViewModel: CoursesViewModel by viewModels<CoursesViewModel>()

    /**
     * Created once per fragment instance on first use, so the same adapter is attached again when
     * the view is recreated.
     */
    val categoryAdapter: CoursesAdapter by lazy {
        InsightsClickAction(this, 0).invoke() as CoursesAdapter
    }

    val emptyStateContent = FragmentBinder(this, 0)

    /**
     * With no parent, the layout is inflated without a parent; with one, it is inflated against
     * that parent but not attached, since the fragment attaches the view itself.
     */
    override fun createBinding(group: ViewGroup?): FragmentInsightsBinding {
        val inflater = layoutInflater
        return if (group == null) {
            FragmentInsightsBinding.inflate(inflater)
        } else {
            FragmentInsightsBinding.inflate(inflater, group, false)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the destroyed recycler's reference to the adapter, which
        // outlives the view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    fun isBackButtonVisible(): Boolean {
        return false
    }

    override fun onStop() {
        super.onStop()
        // Removes any result still stored under this key.
        clearFragmentResult("key_course_applied_click")
    }

    override fun onStart() {
        super.onStart()
        setFragmentResultListener("key_course_applied_click") { key, bundle ->
            InsightsCallbackHandler(this, 0).invoke(key, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.trackEvent("insights__screen__load")

        val recyclerView = binding.recyclerView
        recyclerView.adapter = categoryAdapter
        ViewBindings.addSpacingDecoration(
            recyclerView = recyclerView,
            spaceDimenId = R.dimen.space_16,
            expandFirstAndLastItems = PageState.INSTANCE,
        )

        binding.shimmerContainer.setContent {
            InsightsCallbackHandler(this, 1).Content()
        }

        // Observer 1: the insights' loading error and the courses' errors
        val loadingErrorFlow = insightsViewModel.loadingError.filterNotNull()
        // Nulls are filtered out of both sources, so only actual errors are merged, in whichever
        // order they arrive.
        val errorsFlow = InsightsStepCollector(coursesViewModel.courseState, 1).filterNotNull()
        val flowArray1 = arrayOf(loadingErrorFlow, errorsFlow)
        val combinedFlow1 = merge(*flowArray1)
        collectErrors(combinedFlow1) { ReducerLambda(26, this).invoke(it) }

        // Observer 2: categories, courses, shimmer visibility
        val combinedFlow2 = combine(insightsViewModel.categories, coursesViewModel.coursesFlow) { categories, courses -> categories to courses }
        val viewLifecycle = viewLifecycleOwner.lifecycle
        val withLifecycle = combinedFlow2.flowWithLifecycle(
            viewLifecycle,
            Lifecycle.State.STARTED,
        )
        val scope = viewLifecycleOwner.lifecycleScope
        // Passing refresh as false collects every emission without removing repeats.
        scope.launch(
            context = EmptyCoroutineContext,
            block = CategoriesFlowLambda(withLifecycle, false, this),
        )

        // Observer 3: hasNewSavedInsights and toolbar icons
        val hasNewSavedInsightsFlow = insightsViewModel.hasNewSavedInsights
        val withLifecycle3 = hasNewSavedInsightsFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        )
        val viewLifecycleScope2 = viewLifecycleOwner.lifecycleScope
        viewLifecycleScope2.launch(
            context = EmptyCoroutineContext,
            block = FavoritesFlowLambda(withLifecycle3, false, this),
        )
    }

    companion object {
        const val rootIndex = 0

        /** The tab as LaunchActionFragmentFactory kind 1 builds it: the launch action under arg_launch_action_id. */
        fun newInstance(launchAction: app.deeplink.DeeplinkAction?) =
            InsightsFragment().apply { arguments = androidx.core.os.bundleOf("arg_launch_action_id" to launchAction) }
    }
}
