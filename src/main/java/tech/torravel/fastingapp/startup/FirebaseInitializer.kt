/*
 * Initializes the default FirebaseApp at startup with no prerequisites, so initializers that list
 * it as a dependency run after it.
 */
package tech.torravel.fastingapp.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

@Suppress("unused")
class FirebaseInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
