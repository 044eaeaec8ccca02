/*
 * Tags Crashlytics reports with whether the current user is paid. After FirebaseInitializer has
 * run, it takes the user interactor from the Hilt entry point. It then keeps collecting that
 * interactor's user flow in GlobalScope and writes the paid_user key on each emission.
 */
package tech.torravel.fastingapp.startup

import android.content.Context
import androidx.startup.Initializer
import app.di.ComponentEntryPoint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoints
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("unused")
class FirebaseCrashlyticsInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(FirebaseInitializer::class.java)
    }

    override fun create(context: Context) {
        val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        val userWithPaidStatusInteractor =
            EntryPoints.get(context, ComponentEntryPoint::class.java).userWithPaidStatusInteractor
        GlobalScope.launch {
            userWithPaidStatusInteractor.observeUser().collect {
                // A null user, or a user without paid status, is recorded as false.
                firebaseCrashlytics.setCustomKey("paid_user", it?.isPaid == true)
            }
        }
    }
}
