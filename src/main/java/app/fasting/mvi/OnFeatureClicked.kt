package app.fasting.mvi

import features.Feature

/**
 * Event for a feature tap, carrying the whole Feature value rather than a key.
 */
data class OnFeatureClicked(val feature: Feature) : FastingEvent()
