package app.analytics.events

/**
 * The result of a provider's checks when an event is within all of its limits.
 */
object TrackingValid
