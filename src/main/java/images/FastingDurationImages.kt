package images

import app.fasting.model.FastingDuration

/** The plan card's background: the duration's timer selector. */
fun FastingDuration.toBackgroundRes(): Int = drawableResId
