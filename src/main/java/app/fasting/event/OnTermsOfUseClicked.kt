/*
 * Event raised when the terms of use link is clicked.
 */
package app.fasting.event

public data class OnTermsOfUseClicked(
    val link: String
) : ScreenEvent()
