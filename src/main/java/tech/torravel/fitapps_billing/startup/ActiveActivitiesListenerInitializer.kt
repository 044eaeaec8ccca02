/*
 * An androidx.startup initializer with no dependencies that registers CurrentActivity for activity
 * lifecycle callbacks on the Application, which is cast from the context's applicationContext.
 */
package tech.torravel.fitapps_billing.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import activity.CurrentActivity

internal class ActiveActivitiesListenerInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        CurrentActivity.let { tracker ->
            (context.applicationContext as Application)
                .registerActivityLifecycleCallbacks(tracker)
        }

        return Unit
    }
}
