package app.debugmenu3

import android.app.Service
import app.fasting.OnServiceBound
import app.fasting.ui2.MainActivityEventHandler
import app.fasting.ui2.MainActivitySecondaryCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.MainActivity

/**
 * What MainActivity's service connector runs once QuasaBex is bound: the service's fasting state
 * (MainActivityEventHandler kind 1) and the ids of the fasts it saves (kind 2) reach
 * QuasaBexViewModel, and the view model is told the service is bound.
 */
class ServiceConnectionCallback(val kind: Int, val activity: MainActivity) : (CoroutineScope, Service) -> Unit {
    override fun invoke(scope: CoroutineScope, service: Service) {
        val quasaBex = service as QuasaBex
        scope.launch { MainActivitySecondaryCollector(quasaBex.fastingsState.value, false, activity).run() }
        scope.launch { quasaBex.eventSource.collect(MainActivityEventHandler(activity, 2)) }
        activity.quasaBexViewModel.sendEvent(OnServiceBound.INSTANCE)
    }
}
