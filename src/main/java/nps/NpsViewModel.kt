package nps

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.feedback.GetCurrentActiveDayFlowInteractor
import app.feedback2.FeedbackLauncher
import app.feedback2.NpsScoreEmitter
import feedback.FeedbackType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import viewmodel.BaseViewModel

/**
 * The NPS survey's state: the feedback being filled in (score, comment, consent, e-mail, NPS day),
 * the channel of the NPS day the rate screen is shown for, and the sent signal that closes the dialog.
 */
class NpsViewModel(
    val context: Context,
    val interactor: GetCurrentActiveDayFlowInteractor,
) : BaseViewModel() {

    class State(val success: Boolean)

    var feedback = MutableFeedback(appName = context.packageName, type = FeedbackType.NPS)
        private set

    /** The e-mail typed in the survey last, offered again when the user consents to be contacted. */
    var savedEmail: String? = null

    val state = MutableStateFlow(State(false))

    /** The NPS day of the shown rate screen. */
    val scoreChannel = Channel<Int>(Channel.CONFLATED)

    /** One item once the feedback is handed to the send worker. */
    val eventChannel = Channel<Unit>(Channel.CONFLATED)

    var npsJob: Job? = null

    val scope get() = viewModelScope

    init {
        viewModelScope.launch {
            eventChannel.receiveAsFlow().collect { state.value = State(true) }
        }
    }

    fun updateFeedback(value: MutableFeedback) {
        feedback = value
    }

    /**
     * The current active day is the survey's NPS day (period); the shown survey stores it as the
     * period it was asked for, so it is not due again until a later active day.
     */
    suspend fun onNpsData(activeDay: Int) {
        if (activeDay != feedback.period) updateFeedback(feedback.copy(period = activeDay))
        interactor.prefManager.period.value.set(activeDay)
        emitScore(activeDay)
    }

    suspend fun emitScore(npsDay: Int) = NpsScoreEmitter(this, npsDay).emit()

    /** Sends the feedback with the e-mail typed in the last step (null when left empty). */
    suspend fun sendFeedbackEmail(email: String?) = coroutineScope {
        with(FeedbackLauncher(email, this@NpsViewModel)) { launchFeedback() }
    }
}
