/*
 * Pairs a flow name with its screen list, which may be null; the class is Java-serializable.
 */
package app.meal3

import java.io.Serializable

data class OnboardingFlow (val flowName: String, val data: ArrayList<ScreenData>?) :
    Serializable {
}
