/*
 * Provides six shared semantics callbacks, one for each variant from 0 to 5. Each callback turns
 * testTagsAsResourceId on for the receiver it is given, so a composable can expose its test tags
 * as resource ids.
 */
package app.ui7

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Each variant has one shared instance. Every variant currently sets testTagsAsResourceId on the receiver, so
 * instances differ only by variant.
 */
class SemanticsLambda(@JvmField val variant: Int) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {

    companion object {
        @JvmField
        val FirstSemanticsHandler = SemanticsLambda(0)
        @JvmField
        val SecondSemanticsHandler = SemanticsLambda(1)
        @JvmField
        val ThirdSemanticsHandler = SemanticsLambda(2)
        @JvmField
        val FourthSemanticsHandler = SemanticsLambda(3)
        @JvmField
        val FifthSemanticsHandler = SemanticsLambda(4)
        @JvmField
        val SixthSemanticsHandler = SemanticsLambda(5)
    }

    /**
     * testTagsAsResourceId is experimental Compose UI API, hence the opt-in. Every branch of the
     * when, including variants outside 0 to 5, leaves the property set to true.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(value: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        when (variant) {
            0 -> value.testTagsAsResourceId = true
            1 -> value.testTagsAsResourceId = true
            2 -> value.testTagsAsResourceId = true
            3 -> value.testTagsAsResourceId = true
            4 -> value.testTagsAsResourceId = true
            else -> value.testTagsAsResourceId = true
        }
    }
}
