package app.fasting.ui2

import androidx.core.os.bundleOf
import app.message.MessageRoute
import app.download.Priority
import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel
import widget.ParamsBuilder
import fasteasy.dailyburn.fastingtracker.R

class LegalPopupCoroutine(
    private val viewModel: BottomNavigationViewModel
) {
    suspend fun run() {
        // A null popup state sends nothing.
        viewModel.needToShowLegalPopupInteractor.resolvePopupState()?.let { policiesConfig ->
            viewModel.actionEvents.emit(
                MessageRoute(
                    destinationId = R.id.legal_popup,
                    args = bundleOf(
                        "legalPoliciesConfig" to policiesConfig
                    ),
                    params = ParamsBuilder().apply {
                        // Slides up on entry and down when popped, fading the screen underneath;
                        // the notification prompt uses the same set.
                        enterAnim = R.anim.slide_in_up
                        exitAnim = R.anim.fade_out
                        popEnterAnim = R.anim.fade_in
                        popExitAnim = R.anim.slide_out_down
                    }.build(),
                    priority = Priority.HIGH
                )
            )
        }
    }
}
