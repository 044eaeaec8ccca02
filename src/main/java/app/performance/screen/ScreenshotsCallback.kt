package app.performance.screen

import com.google.firebase.perf.metrics.Trace

/**
 * A screen whose load time is measured by [gauge] until its first draw.
 */
interface ScreenshotsCallback {
    val gauge: Trace
}
