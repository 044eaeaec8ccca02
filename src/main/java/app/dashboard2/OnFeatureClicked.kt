/*
 * A UI event that carries the clicked feature as an analytics event.
 */
package app.dashboard2

import app.analytics5.AnalyticsEvent2

internal data class OnFeatureClicked(val feature: AnalyticsEvent2) : UiEvent()
