/*
 * Turns failures into events for the screen: notifyFailure logs the exception and emits a Unit on
 * a shared flow, which the fragment reads as eventFlow.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist

import app.fasting4.FastingHelpers
import app.coroutine5.UserPropertiesSender
import logging.logError
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class PelvenoViewModel @Inject constructor(
    private val getFirebasePushTokenInteractor: FastingHelpers,
    val createPelvenoContractInteractor: UserPropertiesSender,
) : BaseViewModel() {
    /**
     * With the default settings (no replay, no buffer), an event emitted while nothing collects is
     * dropped.
     */
    val channel = MutableSharedFlow<Unit>()
    val eventFlow = channel.asSharedFlow()

    /**
     * Suspends until current collectors take the event, then always returns true.
     */
    suspend fun notifyFailure(e: Exception): Boolean {
        e.logError()
        channel.emit(Unit)
        return true
    }
}
