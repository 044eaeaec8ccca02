/*
 * Shows the subscription screen in a bottom sheet dialog under AppTheme, with its view model
 * scoped to this dialog; each effect the view model sends is passed to EffectFunction together
 * with this dialog.
 */
package tech.torravel.fastingapp.ui.courses.subscription

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import subscriptiondialog.ComposeDialogFragment as BaseComposeBottomSheetDialog
import app.state4.CollectEffects
import dagger.hilt.android.AndroidEntryPoint
import app.theme.AppTheme

@AndroidEntryPoint
internal class SubscriptionBottomSheetDialog : BaseComposeBottomSheetDialog() {

    private val viewModel: SubscriptionBottomSheetDialogViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            SubscriptionBottomSheetScreen(viewModel = viewModel)
        }
        viewModel.CollectEffects { app.ui.effects.EffectFunction(9, this@SubscriptionBottomSheetDialog)(it, null) }
    }
}
