/*
 * Parcelable SourceType that carries the lockedFeature analytics event.
 */
package app.onboarding.flow

import app.analytics5.AnalyticsEvent2
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternalUnlock(val lockedFeature: AnalyticsEvent2) : SourceType()
