/*
 * Event that carries a single email string as its payload.
 */
package app.diet.mvi

data class OnEmailUpdated(val email: String) : Event()
