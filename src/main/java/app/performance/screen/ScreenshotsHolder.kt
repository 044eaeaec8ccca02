package app.performance.screen

import app.performance.FirstDrawCallback

/**
 * A screen with a screen trace: started when its view is created, sent when the view is destroyed.
 */
interface ScreenshotsHolder {
    val screenshotHelper: FirstDrawCallback

    fun startScreenTrace() {
        screenshotHelper.recordScreenTrace()
    }

    fun stopTrace() {
        screenshotHelper.sendScreenTrace()
    }
}
