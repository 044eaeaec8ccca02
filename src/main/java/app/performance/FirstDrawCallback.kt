package app.performance

import android.app.Activity
import androidx.core.app.FrameMetricsAggregator
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Screen trace of one screen: counts the activity's frames from [recordScreenTrace] to
 * [sendScreenTrace] and sends total, slow and frozen frames as metrics of the trace "_st_<name>".
 */
class FirstDrawCallback(private val activity: Activity, private val name: String) {
    private val frameMetricsAggregator = FrameMetricsAggregator()

    private var trace: Trace? = null

    fun recordScreenTrace() {
        frameMetricsAggregator.add(activity)
        trace = FirebasePerformance.startTrace("_st_$name")
    }

    fun sendScreenTrace() {
        val screenTrace = trace ?: return
        var totalFrames = 0
        var slowFrames = 0
        var frozenFrames = 0
        // Each entry maps a frame duration in milliseconds to the number of frames that took it.
        frameMetricsAggregator.remove(activity)?.get(FrameMetricsAggregator.TOTAL_INDEX)?.let { durations ->
            for (i in 0 until durations.size()) {
                val duration = durations.keyAt(i)
                val frames = durations.valueAt(i)
                totalFrames += frames
                if (duration > 700) frozenFrames += frames
                if (duration > 16) slowFrames += frames
            }
        }
        if (totalFrames > 0) screenTrace.putMetric("frames_total", totalFrames.toLong())
        if (slowFrames > 0) screenTrace.putMetric("frames_slow", slowFrames.toLong())
        if (frozenFrames > 0) screenTrace.putMetric("frames_frozen", frozenFrames.toLong())
        screenTrace.stop()
        trace = null
    }
}
