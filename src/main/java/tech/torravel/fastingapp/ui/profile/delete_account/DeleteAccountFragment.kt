/*
 * Hosts the delete-account Compose screen backed by DeleteAccountViewModel. A dialog result under
 * "key_click_right_btn_dialog" is forwarded to the view model as OnConfirmDeleteClickedEvent.
 * View-model effects are collected during composition and handed to an EffectHandlerAdapter bound
 * to this fragment.
 */
package tech.torravel.fastingapp.ui.profile.delete_account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.deleteaccount.ui.HiltBaseFragment
import app.diet.mvi.OnConfirmDeleteClickedEvent
import app.theme.StoryTheme
import app.mealplan4.EffectHandlerAdapter
import app.state4.CollectEffects

@AndroidEntryPoint
class DeleteAccountFragment : HiltBaseFragment() {

    private val viewModel by viewModels<DeleteAccountViewModel>()

    override fun onResume() {
        super.onResume()
        // Registered on each resume; a new listener for the same key replaces the earlier one.
        setFragmentResultListener("key_click_right_btn_dialog") { _, _ ->
            viewModel.sendEvent(OnConfirmDeleteClickedEvent.INSTANCE)
        }
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            DeleteAccountScreen(
                modifier = Modifier
                    .fillMaxSize(),
                viewModel = viewModel
            )
        }
        viewModel.CollectEffects { EffectHandlerAdapter(11, this@DeleteAccountFragment)(it, null) }
    }
}
