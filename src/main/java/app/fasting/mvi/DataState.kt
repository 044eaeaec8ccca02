package app.fasting.mvi

import app.bodystatus3.BodyStatus
import app.core2.FormattedStringProvider
import app.core2.StringProvider

/**
 * bodyStatus may be null. Both lists are star-projected, so readers must cast their elements.
 * progressTime is a plain Float.
 */
data class DataState(
    val progressTime: Float,
    val title: StringProvider,
    val time: FormattedStringProvider,
    val leftTime: FormattedStringProvider,
    val rightTime: FormattedStringProvider,
    val isFasting: Boolean,
    val isFastingButtonActive: Boolean,
    val needToShowPulseAnimation: Boolean,
    val buttonText: StringProvider,
    val buttonImageResId: Int,
    val bodyStatus: BodyStatus?,
    val bodyStatusList: List<*>,
    val fastingHintLineList: List<*>
) : State()
