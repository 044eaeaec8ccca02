package app.deleteaccount.ui

import app.diet.mvi.Event

// Handler that ignores every event it gets.
object EmptyEventHandler : (Event) -> Unit {
    /**
     * Every event passed here is dropped; nothing is dispatched or recorded.
     */
    override fun invoke(event: Event) {
    }
}
