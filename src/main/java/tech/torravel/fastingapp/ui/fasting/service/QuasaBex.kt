package tech.torravel.fastingapp.ui.fasting.service

import dagger.hilt.android.AndroidEntryPoint
import app.fasting.service2.FastingNotification
import app.coroutines.FastingPrefsHolder
import app.coroutines.ObserveFastingState
import app.coroutines.SaveFastingSession
import javax.inject.Inject
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.fasting.service2.QuasaBexBase

@AndroidEntryPoint
class QuasaBex : QuasaBexBase() {

    @Inject
    lateinit var fastingTimerInteractor: ObserveFastingState

    @Inject
    lateinit var fastingRepository: SaveFastingSession

    @Inject
    lateinit var notificationHelper: FastingPrefsHolder

    /**
     * This is built on first read and then reused for the lifetime of this service instance.
     */
    val notificationBuilder = lazy { FastingNotification(this) }

    /**
     * The fasting state, recomputed on every tick of the timer loop. Each collector (the service's own, the bound
     * activity's, the end of a fast) opens its own subscription to the ticks.
     */
    val fastingsState = lazy { fastingTimerInteractor.observeState(flow { emitAll(resultFlow.openSubscription()) }) }
}
