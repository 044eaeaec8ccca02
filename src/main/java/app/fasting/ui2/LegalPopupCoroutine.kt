/*
 * Shows the legal popup once, if one is due. When the interactor resolves a policies config, the
 * code waits for a collector on actionEvents and then emits one high-priority route to the legal
 * popup that carries the config. When resolvePopupState returns null, nothing is emitted.
 */
package app.fasting.ui2

import androidx.core.os.bundleOf
import app.message.MessageRoute
import app.download.Priority
import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel
import androidx.navigation.NavOptions
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.first

class LegalPopupCoroutine(
    private val viewModel: BottomNavigationViewModel
) {
    suspend fun run() {
        viewModel.needToShowLegalPopupInteractor.resolvePopupState()?.let { policiesConfig ->
            // actionEvents keeps nothing for a later collector: the popup waits until the tabs collect (started).
            viewModel.actionEvents.subscriptionCount.first { it > 0 }
            viewModel.actionEvents.emit(
                MessageRoute(
                    R.id.legal_popup,
                    bundleOf(
                        "legalPoliciesConfig" to policiesConfig
                    ),
                    NavOptions.Builder().apply {
                        // The enter and pop-exit animations form a pair: the popup slides up to
                        // open and slides down to close, while the screen beneath it fades.
                        setEnterAnim(R.anim.slide_in_up)
                        setExitAnim(R.anim.fade_out)
                        setPopEnterAnim(R.anim.fade_in)
                        setPopExitAnim(R.anim.slide_out_down)
                    }.build(),
                    Priority.HIGH
                )
            )
        }
    }
}
