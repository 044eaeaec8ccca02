/*
 * Function object for a fragment: type 0 pops the nav back stack and returns Unit, any other type
 * builds a FirstDrawCallback from the fragment's activity and class name.
 */
package app.ui.compose2

import androidx.navigation.fragment.findNavController
import app.performance.FirstDrawCallback

class ScreenLambda(private val fragment: BaseScreenFragment<*>, private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                fragment.findNavController()
                    .popBackStack()
                Unit
            }
            else -> FirstDrawCallback(
                fragment.requireActivity(),
                fragment::class.java.simpleName,
            )
        }
    }
}
