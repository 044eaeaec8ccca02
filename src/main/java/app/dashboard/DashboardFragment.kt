/*
 * Hosts the dashboard tab as a Hilt fragment that ties several view models to one Compose screen.
 * Each start sends resume events to four view models and registers fragment-result listeners. Each
 * listener is a DashboardResultHandler whose kind number picks what to do, and those handlers call
 * back into the public view-model accessors and the show* methods here. renderContent sends each
 * view model's effects to a DashboardEffectHandler of its own kind, merges five states into one
 * for DashboardScreen and starts insight-trigger observation. onDestroyView clears some of the
 * stored results again.
 */
package app.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.deeplink.DeeplinkAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import extensions.showToast
import app.dashboard.callbacks.TimerResultCallback
import app.ui.effects.EffectFunction as DashboardEffectHandler
import app.dashboard.events.DashboardUiEventHandler
import app.dashboard.screen.DashboardScreen
import app.shared.AppUtils
import app.dashboard2.OnResumedFromAction
import app.dashboard2.OnResumedFromScreen
import app.dashboard2.OnResumedPedometer
import app.dialog.EditMode
import app.dialog.DialogArguments as MessageDialogType
import app.fasting.HandleServiceBound
import app.fasting.OnFastingStateForceUpdateCalled
import app.fasting.OnFastingStopCalled
import app.fasting4.FastingHelpers
import app.fragment.listenForResult
import app.message.MessagePopup
import app.message.MessageType
import app.permissions.callbacks.PermissionResultCallback
import app.permissions.startStepsPermission
import app.state4.CollectEffects
import delegate.ComponentsProviderDelegate
import app.theme.AppTheme
import app.ui3.PermissionRequester
import app.util2.isPermissionGranted
import app.util3.TypeSystemHelpers
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import app.download.LoaderManager
import app.download.PriorityFallback
import app.download.PriorityHolder
import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel
import tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel
import tech.torravel.fastingapp.ui.dashboard.MyFastingPlanViewModel
import tech.torravel.fastingapp.ui.dashboard.StepsCounterViewModel
import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel

@AndroidEntryPoint
class DashboardFragment : HiltInjectedFragment() {

    /**
     * Hilt fills these lateinit fields; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionsManager: PermissionRequester

    @Inject
    lateinit var popupManager: LoaderManager

    /**
     * Supplies the fallback that showPopup attaches to every strategy before dispatch.
     */
    private val popupStrategyComponentsProvider: PriorityFallback by ComponentsProviderDelegate()

    /**
     * activityViewModels instances (QuasaBex, insight trigger, tutorial) are shared with the host
     * activity and outlive this fragment. Each delegate creates its view model on the first .value
     * read, which needs the fragment to be attached.
     */
    private val quasaBexViewModelDelegate: Lazy<QuasaBexViewModel> = activityViewModels()
    /**
     * viewModels instances are scoped to this fragment, so they are cleared with it rather than
     * with the activity.
     */
    private val dashboardViewModelDelegate: Lazy<DashboardViewModel> = viewModels()
    private val fastingTimerViewModelDelegate: Lazy<FastingTimerViewModel> = viewModels()
    private val stepsCounterViewModelDelegate: Lazy<StepsCounterViewModel> = viewModels()
    private val myFastingPlanViewModelDelegate: Lazy<MyFastingPlanViewModel> = viewModels()
    private val mealTrackerViewModelDelegate: Lazy<MealTrackerViewModel> = viewModels()
    /**
     * Not private, unlike the other delegates, so code outside this class can read the
     * activity-scoped instance.
     */
    val insightTriggerViewModelDelegate: Lazy<InsightTriggerViewModel> = activityViewModels()
    private val tutorialViewModelDelegate: Lazy<TutorialViewModel> = activityViewModels()

    override fun onResume() {
        super.onResume()
        // QuasaBex is started on every resume, not just the first one.
        TypeSystemHelpers.startServiceSafely(this, Intent(requireContext(), QuasaBex::class.java), 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes checkContext true, so the steps-permission request starts only when
        // isPermissionGranted returns true for the context.
        checkPermissions(checkContext = true)
        // A view made again while QuasaBex is bound (back from the profile or a prompt over the tabs) follows its state as
        // the binding's HandleServiceBound has the view then shown follow it (the first view is made before the binding).
        if ((activity as? MainActivity)?.let { MainActivity.getQuasaBex(it) } != null) DashboardEffectHandler(11, this)(HandleServiceBound.INSTANCE, null)
    }

    /**
     * These accessors resolve the lazy delegates. DashboardResultHandler and the show* methods
     * reach the view models through them, so they may only be called while the fragment is
     * attached.
     */
    fun getQuasaBexViewModel(): QuasaBexViewModel =
        quasaBexViewModelDelegate.value

    fun getDashboardViewModel(): DashboardViewModel = dashboardViewModelDelegate.value

    fun getFastingTimerViewModel(): FastingTimerViewModel = fastingTimerViewModelDelegate.value

    fun getStepsCounterViewModel(): StepsCounterViewModel = stepsCounterViewModelDelegate.value

    fun getMealTrackerViewModel(): MealTrackerViewModel = mealTrackerViewModelDelegate.value

    fun getMyFastingPlanViewModel(): MyFastingPlanViewModel = myFastingPlanViewModelDelegate.value

    internal fun getTutorialViewModel(): TutorialViewModel = tutorialViewModelDelegate.value

    /**
     * bundleOf stores a null launch action as null; a non-null one must be a type Bundle can hold,
     * or bundleOf throws IllegalArgumentException.
     */
    companion object {
        // The dashboard tab, opened with the launch action its view models read.
        fun newInstance(launchAction: DeeplinkAction?): DashboardFragment =
            DashboardFragment().apply { arguments = bundleOf("arg_launch_action_id" to launchAction) }
    }

    /**
     * Runs on every start, so the four resume events are sent again each time the tab comes back,
     * and the result listeners are registered again. The handler kinds 1 to 6 follow the keys in
     * the order they are registered below.
     */
    override fun onStart() {
        super.onStart()
        getDashboardViewModel().sendEvent(OnResumedFromScreen.instance)
        mealTrackerViewModelDelegate.value.sendEvent(OnResumedFromAction.instance)
        getStepsCounterViewModel().sendEvent(OnResumedPedometer.instance)
        getQuasaBexViewModel().sendEvent(OnFastingStateForceUpdateCalled.INSTANCE)

        // Most dialogs deliver their results to the parent fragment
        parentFragment?.listenForResult(
            requestKey = "key_notification_prompt",
            onResult = DashboardResultHandler(1, this)
        )
        // When there is no parent fragment, the safe calls skip these registrations and results
        // under those keys reach no handler here. Kind 2 dispatches a 500 ms DelayAction popup,
        // then ends the fast without the finish popup.
        parentFragment?.listenForResult(
            requestKey = "key_click_left_btn_dialog",
            onResult = DashboardResultHandler(2, this)
        )
        // Registered on this fragment itself rather than the parent, matching showStartTimePicker,
        // which shows the picker in parentFragmentManager; kind 3 reads the picked date-time.
        listenForResult(
            requestKey = "key_date_start",
            onResult = DashboardResultHandler(3, this)
        )
        // Kind 4 sends OnFastingCompleted to the dashboard view model without reading the bundle.
        parentFragment?.listenForResult(
            requestKey = "fasting_duration_key",
            onResult = DashboardResultHandler(4, this)
        )
        // Kind 5 acts only when arg_confirmed is true; a missing flag reads as false, so nothing
        // happens.
        parentFragment?.listenForResult(
            requestKey = "key_message_dialog",
            onResult = DashboardResultHandler(5, this)
        )
        // Handler kind 6 reaches the eating-window branch of DashboardResultHandler. The eating window is a
        // destination of the main graph, so, like the dialogs above, it posts to the manager the parent is in.
        parentFragment?.listenForResult("key_fasting_plan", DashboardResultHandler(6, this))
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            val fragment = this@DashboardFragment
            // Each view model's effects go to a DashboardEffectHandler with its own kind, 10 to
            // 16. Kind 11 is the same one onViewCreated invokes with HandleServiceBound, so
            // QuasaBex effects and that call go through one handler.
            getDashboardViewModel().CollectEffects { DashboardEffectHandler(10, fragment)(it, null) }
            getQuasaBexViewModel().CollectEffects { DashboardEffectHandler(11, fragment)(it, null) }
            getFastingTimerViewModel().CollectEffects { DashboardEffectHandler(12, fragment)(it, null) }
            getStepsCounterViewModel().CollectEffects { DashboardEffectHandler(13, fragment)(it, null) }
            mealTrackerViewModelDelegate.value.CollectEffects { DashboardEffectHandler(14, fragment)(it, null) }
            myFastingPlanViewModelDelegate.value.CollectEffects { DashboardEffectHandler(15, fragment)(it, null) }
            tutorialViewModelDelegate.value.CollectEffects { DashboardEffectHandler(16, fragment)(it, null) }

            val dashboardViewModel = getDashboardViewModel()
            val stepsCounterViewModel = getStepsCounterViewModel()
            val mealTrackerViewModel = mealTrackerViewModelDelegate.value
            val myFastingPlanViewModel = myFastingPlanViewModelDelegate.value
            val fastingTimerViewModel = getFastingTimerViewModel()
            // combineStates runs on every combined emission, and once on each view model's current
            // value to give collectAsState its initial value. This lets the first frame show a
            // full state without waiting for combine's first emission.
            val combiner = AppUtils.getInstance()

            // One screen state built from the states of all five view models
            val state = combine(
                dashboardViewModel.state,
                stepsCounterViewModel.state,
                mealTrackerViewModel.state,
                myFastingPlanViewModel.state,
                fastingTimerViewModel.state,
            ) { dashboardState, stepsState, mealTrackerState, fastingPlanState, fastingTimerState ->
                combiner.combineStates(dashboardState, stepsState, mealTrackerState, fastingPlanState, fastingTimerState)
            }.collectAsState(
                combiner.combineStates(
                    dashboardViewModel.state.value,
                    stepsCounterViewModel.state.value,
                    mealTrackerViewModel.state.value,
                    myFastingPlanViewModel.state.value,
                    fastingTimerViewModel.state.value,
                )
            )

            // remember keeps one handler instance across recompositions; kind 17 is the UI-event
            // branch built with this fragment.
            val onEvent = remember { DashboardUiEventHandler(17, fragment) }
            DashboardScreen(state, onEvent)
            // LaunchedEffect(Unit) starts observeTriggers once when this content enters
            // composition and cancels it when the content leaves. Recompositions do not restart
            // it.
            LaunchedEffect(Unit) { InsightTriggerObserver(fragment).observeTriggers() }
        }
    }

    /**
     * Runs each time the view is destroyed, for three keys only; the notification, left-button and
     * fasting-duration keys registered in onStart are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listOf(
            "key_date_start",
            "key_message_dialog",
            "key_fasting_plan"
        ).forEach {
            TypeSystemHelpers.clearFragmentResult(this, it)
        }
    }

    /**
     * With checkContext true, the request starts only when isPermissionGranted returns true; with
     * false it always starts. PermissionResultCallback kind 10 receives the outcome.
     */
    fun checkPermissions(checkContext: Boolean) {
        if (checkContext && !requireContext().isPermissionGranted()) return
        requireActivity().startStepsPermission(permissionsManager, PermissionResultCallback(10, this))
    }

    /**
     * selectedDate is given to the picker as its current time and fastingStartMinTime as its edit
     * mode.
     */
    fun showStartTimePicker(selectedDate: LocalDateTime, fastingStartMinTime: EditMode) {
        val dialog = FastingHelpers.newTimerDialog(
            currentTime = selectedDate,
            editMode = fastingStartMinTime,
            key = "key_date_start",
            title = getString(R.string.fasting_fast_start_time),
        )
        // The validator checks the picked time; the picker's outcome is keyed as "key_date_start", which handler kind
        // 3 turns into OnSetFastingStartTimeCalled.
        dialog.validator = TimerResultCallback(7, this)
        // Shown in parentFragmentManager with no tag.
        dialog.show(parentFragmentManager, null)
    }

    /**
     * Every strategy is wrapped with the fallback from popupStrategyComponentsProvider before
     * popupManager dispatches it.
     */
    fun showPopup(strategy: PriorityHolder) {
        popupManager.dispatchStrategy(strategy.withFallback(popupStrategyComponentsProvider))
    }

    /**
     * DashboardResultHandler kinds 2 and 5 call this with false, which sends the stop event and
     * shows a toast. True instead shows the big STOP_FASTING message popup and sends no stop
     * event.
     */
    fun showFastingCompletion(needOpenFinish: Boolean) {
        when {
            needOpenFinish -> showPopup(
                MessagePopup(MessageType.BIG_COMPOSE_MESSAGE, MessageDialogType.STOP_FASTING)
            )
            else -> {
                // notify fasting service about stopped fasting
                getQuasaBexViewModel().sendEvent(OnFastingStopCalled.INSTANCE)
                requireContext().showToast(R.string.fasting_notification_complete_fast)
            }
        }
    }
}
