package bodystatus

import app.bodystatus3.BodyStatus
import app.fasting.Bound
import app.state4.Effect
import app.state4.UiEvent
import app.state4.UiState
import java.time.Duration

/**
 * The body status screen's state: the shown stage's index in BodyStatus.entries and the fast's duration.
 */
data class BodyStatusData(
    val statusIndex: Int,
    val duration: Duration,
) : UiState

/**
 * Events the body status screen sends to its view model.
 */
sealed class BodyStatusAction : UiEvent

data class FastingUpdated(val status: Bound) : BodyStatusAction()

object ScreenLoaded : BodyStatusAction()

object BackClicked : BodyStatusAction()

data class StatusSelected(val status: BodyStatus) : BodyStatusAction()

/**
 * Effects of the body status screen.
 */
sealed class BodyStatusEvent : Effect {
    object Back : BodyStatusEvent()
}
