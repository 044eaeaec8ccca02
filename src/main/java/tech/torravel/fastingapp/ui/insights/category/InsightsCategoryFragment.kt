/*
 * Shows one insights category as a two-column grid of stories, or the saved articles when the
 * category id is "-1". The adapter, the toolbar title and the category id come from lazy
 * InsightsCategoryLazyValues of kinds 0, 2 and 1. onViewCreated logs a screen event and wires the
 * adapter, grid and spacing. It then collects the stories, the loading flag and the adapter's load
 * states, each only while the view lifecycle is at least STARTED. View model events, the retry
 * button and story clicks go through InsightsClickAction or FragmentBinder. Views are reached
 * through binding!!, so these methods must run only while the view exists.
 */
package tech.torravel.fastingapp.ui.insights.category

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentInsightsCategoryBinding
import decoration.GridSpacingDecoration
import events.FlowObservers
import fasteasy.dailyburn.fastingtracker.R
import coil.ImageLoader
import app.insights.category.HiltCategoryFragment
import app.insights.category.InsightsCategoryAdapter
import app.insights.category.CategoryArgumentsProvider as InsightsCategoryLazyValues
import app.insights.category.InsightsClickAction
import app.insights.category.ObserveLoadStatesCoroutine
import app.insights.category.ObserveBookmarkStateCoroutine
import app.insights.category.ObserveContentCoroutine
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import dimens.dpToPx
import kotlinx.coroutines.launch
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.insights4.FragmentBinder

@AndroidEntryPoint
class InsightsCategoryFragment : HiltCategoryFragment<FragmentInsightsCategoryBinding>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    /** The insights gate a story's click goes through (ClickDispatcher kind 17). */
    lateinit var freemiumManager: app.analytics5.ZenletoUnlockGate

    val viewModel by viewModels<InsightsCategoryViewModel>()

    /**
     * Created on the first read of adapter, so onViewCreated, onResume and the load-state
     * collection share one instance.
     */
    private val adapterLazy = lazy(InsightsCategoryLazyValues(this, 0))

    /** The story clicks of the list (FragmentBinder kind 1: the category screen). */
    @JvmField
    val emptyStateCallback = FragmentBinder(this, 1)

    /**
     * Read once in onViewCreated and cast to String for the toolbar title.
     */
    private val titleLazy = lazy(InsightsCategoryLazyValues(this, 2))

    private val categoryIdLazy = lazy(InsightsCategoryLazyValues(this, 1))

    private val onDispatchPressed = InsightsClickAction(this, 1)

    val adapter: InsightsCategoryAdapter
        get() = adapterLazy.value as InsightsCategoryAdapter

    /**
     * The cast throws if the lazy value is not a String.
     */
    val categoryId: String
        get() = categoryIdLazy.value as String

    /**
     * Looks up the generated inflate method by reflection. Without a container it calls the
     * one-argument form. With a container it passes attachToParent false, so the root is sized
     * against the container but not attached to it here.
     */
    override fun createBinding(container: ViewGroup?): FragmentInsightsCategoryBinding {
        val inflater = layoutInflater
        val binding = if (container == null) {
            FragmentInsightsCategoryBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentInsightsCategoryBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as FragmentInsightsCategoryBinding
    }

    override fun onResume() {
        super.onResume()

        // "-1" is the saved articles category
        if (viewModel.getCategoryId() == "-1") {
            // Reloads the saved list from a new paging source on every resume. Other categories
            // keep their cached pages.
            adapter.refresh()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Saved articles get their own event with no parameters. Any other id is sent as
        // c_category_id.
        if (categoryId == "-1") {
            analyticsTracker.trackEvent("saved_articles__screen__load")
        } else {
            analyticsTracker.trackEvent(
                "insight_category__screen__load",
                mapOf(
                    "c_category_id" to categoryId
                )
            )
        }

        binding!!.collapsingToolbar.title = titleLazy.value as String
        binding!!.recyclerView.setAdapter(adapter)

        // Two columns, as GridSpacingDecoration spaces them.
        val manager = GridLayoutManager(requireContext(), 2)
        binding!!.recyclerView.setLayoutManager(manager)

        val spacingBetweenPostsInDp = 12
        // The dp value is converted to pixels and truncated toward zero by toInt.
        val spacingBetweenPosts = dpToPx(spacingBetweenPostsInDp).toInt()
        binding!!.recyclerView.addItemDecoration(GridSpacingDecoration(spacingBetweenPosts))

        val stories = viewModel.stories
        val launchContext = EmptyCoroutineContext
        // Shared by all three collections below, which add nothing to the lifecycle scope's
        // context.
        val minActiveState = Lifecycle.State.STARTED

        val storiesOwner = viewLifecycleOwner
        // flowWithLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return. Tying it to viewLifecycleOwner also ends it when the view is destroyed, even
        // if the fragment stays.
        val storiesFlow = stories.flowWithLifecycle(storiesOwner.lifecycle, minActiveState)
        storiesOwner.lifecycleScope.launch(launchContext) { ObserveContentCoroutine(storiesFlow, false, this@InsightsCategoryFragment)() }

        val isLoading = viewModel.isLoading
        val loadingOwner = viewLifecycleOwner
        val loadingFlow = isLoading.flowWithLifecycle(loadingOwner.lifecycle, minActiveState)
        // The loading flag is a StateFlow, so each restart of collection first gets its current
        // value.
        loadingOwner.lifecycleScope.launch(launchContext) { ObserveBookmarkStateCoroutine(loadingFlow, false, this@InsightsCategoryFragment)() }

        val loadStates = adapter.loadStateFlow
        val loadStatesOwner = viewLifecycleOwner
        val loadStatesFlow = loadStates.flowWithLifecycle(loadStatesOwner.lifecycle, minActiveState)
        // Load states come from the adapter itself, not the view model.
        loadStatesOwner.lifecycleScope.launch(launchContext) { ObserveLoadStatesCoroutine(loadStatesFlow, false, this@InsightsCategoryFragment)() }

        // Every AppError from the view model is handled by InsightsClickAction kind 0.
        FlowObservers.observe(this, viewModel.getEvents(), InsightsClickAction(this, 0))
    }

    /**
     * Only the top and bottom insets are used. The top goes on the root, and the bottom goes on
     * the list with 16 dp added, so the last row can scroll clear of the bottom inset.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding!!.root.updatePadding(top = top)
        val paddingTop = dpToPx(16).toInt()
        binding!!.recyclerView.updatePadding(bottom = bottom + paddingTop)
    }

    /**
     * Hides the grid and fills the alternative-state view with the no-internet image, text and
     * retry button. The retry click is handled by InsightsClickAction kind 2.
     */
    fun showNoConnectionState() {
        binding!!.recyclerView.visibility = View.GONE
        binding!!.viewAlternativeState.apply {
            visibility = View.VISIBLE
            image = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_internet)
            title = resources.getString(R.string.check_internet_connection)
            buttonTitle = resources.getString(R.string.action_retry)
            setOnActionClickListener { InsightsClickAction(this@InsightsCategoryFragment, 2)(it) }
        }
    }
}
