package coursesubscription

import app.model.Course
import app.state4.Effect
import app.state4.UiEvent
import app.state4.UiState

/** The upcoming-course sheet's state: no course yet, or the course it offers to notify about. */
sealed class SubscriptionState : UiState {
    object Initial : SubscriptionState()
    data class Loaded(val course: Course) : SubscriptionState()
}

/** The sheet's events: its start, its close and its notify-me button. */
sealed class SubscriptionEvent : UiEvent {
    object Init : SubscriptionEvent()
    object CloseClicked : SubscriptionEvent()
    object ApplyClicked : SubscriptionEvent()
}

/** The sheet's effects: close it, or apply for the course (the opener applies it) and close. */
sealed class SubscriptionEffect : Effect {
    object Close : SubscriptionEffect()
    object OpenApply : SubscriptionEffect()
}
