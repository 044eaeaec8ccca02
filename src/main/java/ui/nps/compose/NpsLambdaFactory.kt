/*
 * Single-argument lambda whose behaviour is chosen by kind; the companion keeps one shared
 * instance per kind, so callers reuse those instead of allocating new ones.
 */
package ui.nps.compose

import android.text.Annotation
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.nps.BaseTier
import semantics.SemanticsFlags
import theme.AppColors

/**
 * kind 0 → ignores its argument
 * kind 1 → semantics block
 * other kinds → span style for an annotation
 */
internal class NpsLambdaFactory(private val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Only checks that the argument is a BaseTier, then returns Unit.
            0 -> { p1 as BaseTier; Unit }
            // Applies SemanticsFlags.mark to the semantics receiver and returns Unit.
            1 -> { val semants = p1 as SemanticsPropertyReceiver; SemanticsFlags.mark(semants); Unit }
            else -> { p1 as Annotation; SpanStyle(color = AppColors.highlight) }
        }
    }

    /**
     * KIND_2 takes the else branch, as any kind other than 0 or 1 would.
     */
    companion object {
        val KIND_0 = NpsLambdaFactory(0)
        val KIND_1 = NpsLambdaFactory(1)
        val KIND_2 = NpsLambdaFactory(2)
    }
}
