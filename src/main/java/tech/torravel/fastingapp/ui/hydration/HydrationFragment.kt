/*
 * Hosts the hydration screen by rendering HydrationScreen from the view model's state, sending
 * screen events back to the view model and passing its effects to EffectFunction. Results from the
 * hydration and date pickers are only heard between onStart and onStop. Each new view connects the
 * lazily built service connector, and the bound QuasaBex goes to a listener.
 */
package tech.torravel.fastingapp.ui.hydration

import app.fasting.events2.FastingEvent
import android.os.Bundle
import android.view.View
import app.hydration3.HydrationFragmentAction
import service.connector.ServiceConnector
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.hydration3.HydrationFragmentBase
import app.hydration3.HydrationFragmentListener
import app.ui.effects.EffectFunction
import delegate.ComponentsProviderDelegate
import app.state4.CollectEffects
import app.notification.permission.NotificationPermissionManager
import app.download.LoaderManager
import app.ui.components.HydrationScreen
import app.download.PriorityFallback
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel

class HydrationFragment : HydrationFragmentBase() {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var popupManager: LoaderManager

    val popupStrategyComponentsProvider: PriorityFallback by ComponentsProviderDelegate()

    lateinit var hydrationDialogNavigator: NotificationPermissionManager

    /**
     * viewModels() scopes this instance to the fragment, so it outlives view recreation.
     */
    val hydrationViewModel: HydrationViewModel by viewModels()

    private val insightTriggerViewModel: InsightTriggerViewModel by viewModels()

    /** The fasting service, bound while the screen lives (a drink that breaks the fast ends it there). */
    val serviceConnector: ServiceConnector by lazy { HydrationFragmentAction(this, 0)() as ServiceConnector }

    // Picker results are only listened to while the fragment is started
    override fun onStart() {
        super.onStart()
        setFragmentResultListener("key_picker_hydration", HydrationFragmentListener(this, 0))
        setFragmentResultListener("key_picker_date", HydrationFragmentListener(this, 1))
    }

    override fun onStop() {
        super.onStop()
        // Both keys registered in onStart are cleared, so a result set while stopped is held until
        // the next onStart.
        clearFragmentResultListener("key_picker_hydration")
        clearFragmentResultListener("key_picker_date")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The connector is created lazily once per fragment instance, but it is connected here each
        // time a view is created.
        serviceConnector.connect { scope, service -> HydrationFragmentListener(this, 2).invoke(scope, service as QuasaBex) }
    }

    @Composable
    override fun renderContent() {
        // Collecting as state recomposes the screen on every new state.
        val state by hydrationViewModel.state.collectAsState()
        hydrationViewModel.CollectEffects { EffectFunction(20, this@HydrationFragment)(it, null) }
        // Each screen event is cast to FastingEvent before the view model receives it.
        HydrationScreen(state) { hydrationViewModel.sendEvent(it as FastingEvent) }
    }

    companion object
}
