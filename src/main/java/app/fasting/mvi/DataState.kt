/*
 * Holds one immutable snapshot of the fasting screen as a FastingState: progress, text labels,
 * button look and body-status data.
 */
package app.fasting.mvi

import app.bodystatus3.BodyStatus
import app.core2.LabelProvider

/**
 * Only bodyStatus may be null; both lists are non-null but untyped.
 */
data class DataState(
    val progressTime: Float,
    val title: LabelProvider,
    val time: LabelProvider,
    val leftTime: LabelProvider,
    val rightTime: LabelProvider,
    val isFasting: Boolean,
    val isFastingButtonActive: Boolean,
    val needToShowPulseAnimation: Boolean,
    val buttonText: LabelProvider,
    val buttonImageResId: Int,
    val bodyStatus: BodyStatus?,
    val bodyStatusList: List<*>,
    val fastingHintLineList: List<*>
) : FastingState()
