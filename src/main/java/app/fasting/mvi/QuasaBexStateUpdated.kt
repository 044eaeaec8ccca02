/*
 * Event that delivers a new Bound value as its state.
 */
package app.fasting.mvi

import app.fasting.Bound

data class QuasaBexStateUpdated(val state: Bound) : FastingEvent()
