package state

import androidx.lifecycle.SavedStateHandle
import app.bodystatus3.BodyStatus
import bodystatus.BodyStatusData
import java.time.Duration

/**
 * The stage passed as "arg_body_status" (the first one without it), before any fasting update.
 */
fun initialBodyStatusData(savedStateHandle: SavedStateHandle): BodyStatusData {
    val status = savedStateHandle.get<BodyStatus>("arg_body_status") ?: BodyStatus.entries.first()
    return BodyStatusData(status.ordinal, Duration.ZERO)
}
