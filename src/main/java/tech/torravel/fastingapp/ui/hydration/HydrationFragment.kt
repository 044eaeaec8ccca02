package tech.torravel.fastingapp.ui.hydration

import actions.ViewModelActionCallback
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import backpress.BackPressHandler
import callbacks.HydrationFragmentCallback
import delegate.ComponentsProviderDelegate
import effects.ObserveHydrationEvents
import app.notification.permission.NotificationPermissionManager
import app.download.LoaderManager
import app.ui.components.HydrationScreen
import app.download.PriorityFallback
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel

class HydrationFragment : HydrationFragmentBase() {

    lateinit var popupManager: LoaderManager

    val popupStrategyComponentsProvider: PriorityFallback by ComponentsProviderDelegate()

    lateinit var hydrationDialogNavigator: NotificationPermissionManager

    private val hydrationViewModel: HydrationViewModel by viewModels()

    private val insightTriggerViewModel: InsightTriggerViewModel by viewModels()

    private val backPressDispatcher: BackPressHandler by lazy(HydrationFragmentAction(this, 0))

    fun getHydrationViewModel(): HydrationViewModel = hydrationViewModel

    // Picker results are only listened to while the fragment is started
    override fun onStart() {
        super.onStart()
        // The keys must match the ones each picker sets its result under, or this listener never
        // fires.
        setFragmentResultListener("key_picker_hydration", HydrationFragmentListener(this, 0))
        setFragmentResultListener("key_picker_date", HydrationFragmentListener(this, 1))
    }

    /**
     * These keys are cleared here and registered again in onStart, so a result sent while the
     * fragment is stopped stays pending until the next onStart.
     */
    override fun onStop() {
        super.onStop()
        clearFragmentResultListener("key_picker_hydration")
        clearFragmentResultListener("key_picker_date")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is created lazily once per fragment instance, but it is connected here each
        // time a view is created.
        backPressDispatcher.connect(HydrationFragmentListener(this, 2))
    }

    @Composable
    override fun renderContent() {
        // Each new state emission recomposes the screen below.
        val state by hydrationViewModel.state.collectAsState()
        ObserveHydrationEvents(hydrationViewModel, HydrationFragmentCallback(20, this))
        HydrationScreen(state, ViewModelActionCallback(25, hydrationViewModel))
    }

    companion object
}
