/*
 * Supplies a Bundle to a SavedStateRegistry in one of two modes. Kind 0 calls A() on the profile
 * and returns an empty bundle. Kind 1 saves a set of class names under "classes_to_restore".
 */
package app.hooks

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import app.hooks.l_2

class StateBundleProvider : SavedStateRegistry.SavedStateProvider {
    val kind: Int
    val state: Any

    constructor(registry: SavedStateRegistry) {
        kind = 1; state = LinkedHashSet<String>()
        // Registration happens in the constructor, so building a second instance for the same
        // registry throws IllegalArgumentException for the duplicate key.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(profile: l_2) {
        kind = 0; state = profile
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (state as l_2).A()
                return bundle
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val classes = state as Set<String>
                val bundle = Bundle()
                // The set is copied into a new ArrayList, so an empty set still saves an empty
                // list under the key.
                bundle.putStringArrayList(
                    "classes_to_restore",
                    ArrayList(classes),
                )
                return bundle
            }
        }
    }
}
