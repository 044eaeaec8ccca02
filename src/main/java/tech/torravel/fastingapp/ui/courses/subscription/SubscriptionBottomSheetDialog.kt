package tech.torravel.fastingapp.ui.courses.subscription

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import bottomsheet.BaseComposeBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/**
 * Needed so viewModels() can get the Hilt-injected view model.
 */
@AndroidEntryPoint
internal class SubscriptionBottomSheetDialog : BaseComposeBottomSheetDialog() {

    private val viewModel: SubscriptionBottomSheetDialogViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            SubscriptionBottomSheetScreen(viewModel = viewModel)
        }
    }
}
