package tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import composables.BigWarningDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BigWarningDialogBase
import app.dialog.DialogArguments
import javax.inject.Inject

/**
 * Compose version of the big warning. Confirming reports the result to the parent fragment
 * manager.
 */
@AndroidEntryPoint
internal class ComposeBigWarningDialog : BigWarningDialogBase() {

    @Inject
    lateinit var viewModel: AnalyticsTracker

    @Suppress("DEPRECATION")
    private val warningType: DialogArguments by lazy {
        // A missing or wrongly typed argument throws IllegalStateException on first access.
        requireArguments().getSerializable("key_type") as? DialogArguments
            ?: error("Cannot retrieve dialog type")
    }

    @Composable
    override fun renderContent() {
        // Keyed on Unit, so analytics are sent once when the dialog enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.tracker.sendWarningDialogAnalytics(dialogArguments = warningType)
        }
        BigWarningDialog(
            type = warningType,
            onBackClick = {
                viewModel.tracker.zeroScreenHideDialogCancel(warningType.eventEntity)

                findNavController().popBackStack()
            },
            onConfirmClick = { dismissWithResult(key = "key_type") }
        )
    }

    /**
     * The type is echoed back, so a listener shared by several warnings can tell which one was
     * confirmed. Cancelling sends no result.
     */
    private fun dismissWithResult(key: String) {
        val result = bundleOf(
            "arg_confirm" to true,
            "key_type" to warningType
        )

        parentFragmentManager.setFragmentResult(key, result)
        findNavController().popBackStack()
    }
}
