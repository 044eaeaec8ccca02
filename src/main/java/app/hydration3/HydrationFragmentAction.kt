/*
 * A zero-argument callback bound to a HydrationFragment, where the action code picks the
 * behaviour. Code 0 builds and returns a ServiceConnector for QuasaBex, with the fragment as its
 * lifecycle owner. Code 1 sends StopFastingResult(true) and any other code sends
 * StopFastingResult(false), and both of these return Unit.
 */
package app.hydration3

import app.bodystatus2.ViewModelOrLifecycleProvider
import app.fasting.events2.StopFastingResult
import service.connector.ServiceConnector
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.hydration.HydrationFragment

class HydrationFragmentAction(
    private val hydrationFragment: HydrationFragment,
    private val action: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                return ServiceConnector(
                    serviceClass = QuasaBex::class,
                    lifecycleOwnerProvider = { hydrationFragment },
                    context = hydrationFragment.requireContext(),
                )
            }
            1 -> {
                hydrationFragment.hydrationViewModel.sendEvent(StopFastingResult(true))
            }
            else -> {
                hydrationFragment.hydrationViewModel.sendEvent(StopFastingResult(false))
            }
        }
        return Unit
    }
}
