/*
 * Shows the subscription-management screen as a dialog: the screen draws from the Hilt-provided
 * view model, and every effect that view model emits is handed to an effect handler bound to this
 * dialog.
 */
package tech.torravel.fastingapp.ui.lordetec

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import subscriptiondialog.ComposeDialogFragment
import app.theme.StoryTheme
import app.state4.CollectEffects

@AndroidEntryPoint
class ManageSubscriptionDialog : ComposeDialogFragment() {

    private val viewModel by viewModels<ManageSubscriptionViewModel>()

    @Composable
    override fun Content() {
        StoryTheme {
            ManageSubscriptionScreen(viewModel = viewModel)
        }
        viewModel.CollectEffects { app.ui.effects.EffectFunction(27, this@ManageSubscriptionDialog)(it, null) }
    }
}
