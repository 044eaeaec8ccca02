package app.performance.screen

/**
 * Runs at the screen's first draw and stops its load time trace.
 */
class ScreenshotCallbackImpl(private val callback: ScreenshotsCallback) : Runnable {
    override fun run() {
        callback.gauge.stop()
    }
}
