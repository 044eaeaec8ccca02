/*
 * A property delegate that wraps a fragment's NavController in a HydrationHolder, typed as
 * PriorityFallback.
 */
package delegate

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.download.PriorityFallback
import app.hydration.functions.HydrationHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives a fragment's popup steps the fragment's NavController.
 */
class ComponentsProviderDelegate : ReadOnlyProperty<Fragment, PriorityFallback> {
    /**
     * Each read builds a new holder; findNavController throws IllegalStateException when the
     * fragment is outside a navigation host.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): PriorityFallback =
        HydrationHolder(thisRef.findNavController())
}
