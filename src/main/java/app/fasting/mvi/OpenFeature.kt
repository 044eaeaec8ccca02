package app.fasting.mvi

import app.analytics5.AnalyticsEvent2

/**
 * Action to open a feature tapped on the timer, sent once the feature is unlocked.
 */
data class OpenFeature(val feature: AnalyticsEvent2) : FastingAction()
