/*
 * Runs an optional step chosen by kind, then `action`. Kind 0 adds the title item to a
 * LazyListScope, and any other kind logs a Throwable with Log.e. Each step runs only when
 * logEnabled is true, and in both branches `action` then receives the same argument.
 */
package app.mealplan.ui

import android.util.Log

class LoggingLambda(
    private val logEnabled: Boolean,
    private val action: Function1<Any?, Any?>,
    private val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as androidx.compose.foundation.lazy.LazyListScope
                if (logEnabled) {
                    p1.item(content = MealPlanListItems.titleItem)
                }
                action.invoke(p1)
                return Unit
            }
            else -> {
                p1 as Throwable

                if (logEnabled) {
                    Log.e(
                        "FitApps",
                        "GlobalExceptionLogger: new uncaught exception",
                        p1
                    )
                }
                action.invoke(p1)
                return Unit
            }
        }
    }
}
