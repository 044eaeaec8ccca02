/*
 * Feeds the flow to a ProfileStateCollector of type 1, which toggles the cancel-subscription item
 * and view; when wrapped is true, the flow first passes through l0_2.I1.
 */
package app.profile

import coroutine.core.l0_2
import gq.i_2
import tech.torravel.fastingapp.ui.profile.ProfileFragment

class ProfileCancelCollector(
    private val flow: i_2<Any?>,
    private val wrapped: Boolean,
    private val fragment: ProfileFragment,
) {

    suspend operator fun invoke() {
        val source = if (wrapped) l0_2.I1(flow) else flow
        source.d(ProfileStateCollector(fragment, 1))
    }
}
