/*
 * Creates view models by invoking the first initializer registered for exactly the requested class
 * with the given creation extras.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

public class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val initializerClass = modelClass.kotlin
        // Matching uses KClass equality, so subclasses find nothing and duplicate registrations
        // resolve to the earliest.
        val initializer = initializers.firstOrNull { it.clazz == initializerClass }

        // No match or a null initializer function both throw IllegalArgumentException.
        val viewModel = initializer?.initializer?.invoke(extras)
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${initializerClass.qualifiedName}"
            )

        return viewModel as T
    }
}
