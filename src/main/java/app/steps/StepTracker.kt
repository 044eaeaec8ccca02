package app.steps

import app.stepdetector.StepDetector

class StepTracker(val stepDetector: StepDetector) {
    val events = ArrayList<Any?>()

    /**
     * Declared after events because initializers run in order, and this is handed out before
     * construction finishes.
     */
    val listener = StepListener(this)
}
