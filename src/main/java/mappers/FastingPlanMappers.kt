package mappers

import app.fasting.model.FastingDuration
import fasting.FastingPlan

/** The plan's duration option by its fasting hours; hours no option names are a custom plan. */
fun FastingPlan.toFastingDuration(): FastingDuration =
    FastingDuration.entries.firstOrNull { it != FastingDuration.DURATION_CUSTOM && it.fastingDuration == fastingWindow }
        ?: FastingDuration.DURATION_CUSTOM
