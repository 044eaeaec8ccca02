package app.deleteaccount.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import deleteaccounteffects.DeleteAccountEffects
import app.diet.mvi.OnConfirmDeleteClickedEvent
import deleteaccountscreen.ScreenPanel
import app.insights.EventDispatchFunction
import fragmentcallbacks.FragmentCallback
import tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountFragment

// Screen content: collects the view model state, handles its effects and renders the screen.
@Composable
fun DeleteAccountScreenContent(fragment: DeleteAccountFragment) {
    // Collecting as state makes the screen recompose whenever the view model emits a new state.
    val state = fragment.viewModel.value.state.collectAsState()
    val viewModel = fragment.viewModel
    DeleteAccountEffects.handle(viewModel.value, FragmentCallback(11, fragment))
    ScreenPanel(state.value, EventDispatchFunction(15, viewModel.value))
}

// Fragment result listener: both arguments are ignored, the confirmation goes to the view model.
class DeleteAccountResultListener(
    private val fragment: DeleteAccountFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Any request key and bundle content triggers the confirmation, so every result delivered
        // here counts as a confirmed delete.
        fragment.viewModel.value.handleEvent(OnConfirmDeleteClickedEvent)
    }
}
