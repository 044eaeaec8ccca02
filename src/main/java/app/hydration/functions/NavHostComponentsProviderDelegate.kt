package app.hydration.functions

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.Navigation
import app.download.PriorityFallback
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives an activity's popup steps the NavController of its nav host view.
 */
class NavHostComponentsProviderDelegate(@IdRes private val navHostId: Int) : ReadOnlyProperty<Activity, PriorityFallback> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): PriorityFallback =
        HydrationHolder(Navigation.findNavController(thisRef, navHostId))
}
