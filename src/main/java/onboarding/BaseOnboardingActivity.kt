/*
 * Hosts an onboarding flow in an activity with a toolbar, where a navigation host shows one screen
 * per destination. onCreate routes the toolbar icon and close button to back handling, then
 * collects the view model's flows for the close icon, toolbar and close-button state, finish
 * events, screens to show (through NavHostCollector) and step progress. Each destination change
 * reads its ScreenData argument and reports it to the view model. buildScreenArgs packs the
 * screen, the flow name and a payment flag for each destination, and the flow name comes from the
 * intent's "extra_flow" extra, so the activity must be started with it.
 */
package onboarding

import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import backpress.isBackPressUnhandled
import app.ui.compose2.BaseViewModelActivity
import app.binding.ActivityPlanOnboardingBinding
import ext.toIndexOrNull
import fasteasy.dailyburn.fastingtracker.R
import app.meal3.OnboardingFlow
import app.meal3.ScreenData
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.flow2.PurchaseFlow
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import viewmodel.launchSafe
import kotlinx.coroutines.flow.filterNotNull

abstract class BaseOnboardingActivity :
    BaseViewModelActivity<ActivityPlanOnboardingBinding>(),
    NavController.OnDestinationChangedListener {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * navController reads this only on first access and caches the result, so it must be assigned
     * before then; if it is still null at that moment, the cached controller stays null.
     */
    var navHostFragment: NavHostFragment? = null
    /**
     * Default returned by isToolbarEnabled; subclasses override that method, since this value is
     * private.
     */
    private val toolbarEnabled: Boolean = true
    val navController: Lazy<NavController?> = lazy {
        navHostFragment?.navController
    }

    /**
     * Activity-scoped, so the fragments' activityViewModels() delegates get this same instance.
     */
    val viewModel: OnboardingViewModel by viewModels()

    // The binding is created through its static inflate(LayoutInflater) method
    final override fun createBinding(): ActivityPlanOnboardingBinding {
        // getMethod throws if the binding class lacks a public inflate(LayoutInflater); invoking
        // with a null receiver works because that method is static.
        val method = ActivityPlanOnboardingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as ActivityPlanOnboardingBinding
    }

    /**
     * Only the top inset is used, as app bar padding that keeps the toolbar below it; the other
     * insets are ignored here.
     */
    final override fun onInsetsApplied(left: Int, top: Int, right: Int, bottom: Int) {
        binding.appBar.updatePadding(top = top)
    }

    /**
     * Its keys are merged after the standard ones in buildScreenArgs, so a subclass key named like
     * arg_screen replaces the standard value.
     */
    open fun getExtraArgs(): Bundle? = null

    abstract val navGraphId: Int

    open fun isToolbarEnabled(): Boolean = toolbarEnabled

    /**
     * The payment flag is true only when the previous screen's screen is a PurchaseFlow; for the
     * first screen previousScreen is null, so the flag is false.
     */
    fun buildScreenArgs(currentScreen: ScreenData, previousScreen: ScreenData?): Bundle {
        val extraArgs = getExtraArgs()
        return bundleOf(
            "arg_screen" to currentScreen,
            "arg_flow_name" to getFlowName(),
            "arg_previous_screen_is_payment" to (previousScreen?.screen is PurchaseFlow),
        ).apply {
            if (extraArgs != null) {
                putAll(extraArgs)
            }
        }
    }

    fun getFlowName(): String {
        // API 33 added the typed getSerializableExtra overload; older versions use the untyped one
        // with a cast, and a missing extra throws a NullPointerException naming OnboardingFlow.
        val flow = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("extra_flow", OnboardingFlow::class.java)
        } else {
            intent.getSerializableExtra("extra_flow") as OnboardingFlow?
        } ?: throw NullPointerException(OnboardingFlow::class.java.name + " is null")
        return flow.flowName
    }

    /**
     * Destinations without arguments, or without an arg_screen entry, are ignored; otherwise the
     * view model is told the screen was shown, launched through launchSafe on the view model.
     */
    final override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        if (arguments != null) {
            val screen = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("arg_screen", ScreenData::class.java)
            } else {
                arguments.getSerializable("arg_screen") as ScreenData?
            }
            if (screen != null) {
                viewModel.launchSafe { viewModel.onScreenShown(screen) }
            }
        }
    }

    /**
     * The system back runs only when isBackPressUnhandled is true for the support fragment manager
     * and isBottomSheetDisplayed is false; the toolbar icon and close button both come through
     * here.
     */
    final override fun onBackPressed() {
        if (isBackPressUnhandled(supportFragmentManager) && !isBottomSheetDisplayed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The title is cleared and the up icon enabled; updateNavIcon later chooses between the
        // back arrow and the close icon.
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Collected from CREATED rather than STARTED, so icon changes still apply while the
        // activity is stopped; null values are dropped.
        val closeIcons = viewModel.closeIconFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).filterNotNull()
        lifecycleScope.launch(EmptyCoroutineContext) {
            closeIcons.collect { updateNavIcon(closeIcon = it) }
        }
        val toolbarVisibility = viewModel.toolbarFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            toolbarVisibility.collect { binding.appBar.isVisible = it }
        }
        val closeVisibility = viewModel.closeVisibleFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            closeVisibility.collect { binding.btnClose.isVisible = it }
        }
        // Null values are dropped, and each remaining event calls onFlowFinished, only while the
        // activity is at least started.
        val finishEvents = viewModel.finishEvent.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).filterNotNull()
        lifecycleScope.launch(EmptyCoroutineContext) {
            finishEvents.collect { onFlowFinished() }
        }
        val closeEnabled = viewModel.closeEnabledFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            closeEnabled.collect { binding.btnClose.isEnabled = it }
        }

        // Close shares the back handling above, so it too does nothing while a bottom sheet is
        // displayed.
        binding.btnClose.setOnClickListener { onBackPressed() }
        // Sets the graph on the first screen, then navigates to each next one; collected until
        // destroyed, so a stop and start does not navigate to the replayed screen again.
        lifecycleScope.launch(EmptyCoroutineContext, block = NavHostCollector(viewModel.showScreenEvent, false, this))
        // The stepper text ("step n of m" over the flow's progress screens) follows the counts the view model keeps.
        val stepProgress = viewModel.stepProgressFlow.filterNotNull().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext, block = StepperTextCollector(stepProgress, false, this))
    }

    /** The flow's end closes the activity (OnboardingActivity signs a new user up first). */
    open fun onFlowFinished() = finish()

    // Every screen after the first one gets a navigation icon; the first one only if the toolbar is enabled
    fun updateNavIcon(closeIcon: Boolean) {
        // Example: with screens [A, B, C] and currentScreen B, index is 1, so B gets the close or
        // back icon even when the toolbar is disabled; A, at index 0, falls through to the check
        // below.
        val screens = viewModel.flow.data
        if (screens != null) {
            val index: Int? = screens.indexOf(viewModel.currentScreen).toIndexOrNull()
            if (index != null && index != 0) {
                binding.toolbar.navigationIcon = ContextCompat.getDrawable(
                    this,
                    if (closeIcon) R.drawable.ic_close_dialog else R.drawable.ic_arrow_back
                )
                return
            }
        }
        // Reached for the first screen, a null index or a missing screen list; the icon is removed
        // when the toolbar is disabled.
        binding.toolbar.navigationIcon = if (!isToolbarEnabled()) {
            null
        } else {
            ContextCompat.getDrawable(
                this,
                if (closeIcon) R.drawable.ic_close_dialog else R.drawable.ic_arrow_back
            )
        }
    }
}
