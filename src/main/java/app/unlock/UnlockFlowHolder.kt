package app.unlock

import app.meal3.OnboardingFlow

/**
 * The internal unlock flow once it has been loaded and its products validated; null until then,
 * and the unlock gate then builds a default flow.
 */
object UnlockFlowHolder {
    var flow: OnboardingFlow? = null
}
