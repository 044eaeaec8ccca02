package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import fragments.TransitionCompleterInitializer
import kotlin.reflect.KClass

/**
 * Pairs a view model class with the initializer that creates it.
 * @param clazz - KClass of the view model
 */
public class ViewModelInitializer<A : ViewModel>(
	public val clazz: KClass<A>,
) {
	/**
	 * Every instance uses TransitionCompleterInitializer.INSTANCE whatever clazz is; the unchecked
	 * cast fails only on use.
	 */
	@Suppress("UNCHECKED_CAST")
	public val initializer: ((CreationExtras)->A)? =
		TransitionCompleterInitializer.INSTANCE as (CreationExtras) -> A
}
