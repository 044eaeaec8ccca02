/*
 * Supplies the owning activity's default ViewModel creation extras as a no-argument function;
 * every caseIndex value returns those same extras.
 */
package app.auth

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ExtrasLambda(val owner: ComponentActivity, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? = when (caseIndex) {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> owner.defaultViewModelCreationExtras
        else -> owner.defaultViewModelCreationExtras
    }
}
