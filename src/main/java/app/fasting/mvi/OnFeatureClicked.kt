/*
 * Event that carries the clicked feature as an AnalyticsEvent2 value.
 */
package app.fasting.mvi

import app.analytics5.AnalyticsEvent2

data class OnFeatureClicked(val feature: AnalyticsEvent2) : FastingEvent()
