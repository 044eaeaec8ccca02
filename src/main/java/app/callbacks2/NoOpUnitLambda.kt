/*
 * A one-argument callback for text layout results that ignores its value, shared through a single
 * companion instance.
 */
package app.callbacks2

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.TextLayoutResult

class NoOpUnitLambda(arity: Int) : Lambda<Unit>(arity), (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {
        // Ignores the value.
    }

    companion object {
        val Instance = NoOpUnitLambda(arity = 1)
    }
}
