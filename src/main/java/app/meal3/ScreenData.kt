/*
 * Describes one flow step with its version, a skippable flag, product strings and an optional
 * screen config.
 */
package app.meal3

import app.flow2.FlowStep
import java.io.Serializable

data class ScreenData(
    val screen: FlowStep,
    val version: Int,
    val isSkippable: Boolean,
    val products: List<String>? = ArrayList(),
    val screenConfig: ScreenConfig? = null
) : Serializable
