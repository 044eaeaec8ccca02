/*
 * A UI event that carries a rate-us destination as its popupStrategy.
 */
package app.fasting.events2

import app.message.RateUsDestination

data class EnqueuePopup(
    val popupStrategy: RateUsDestination
) : UiEvent()
