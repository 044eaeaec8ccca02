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
 * Compose version of the big warning. Either button reports its result to the parent fragment
 * manager.
 */
@AndroidEntryPoint
internal class ComposeBigWarningDialog : BigWarningDialogBase() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Suppress("DEPRECATION")
    private val warningType: DialogArguments by lazy {
        // A missing or wrongly typed argument throws IllegalStateException on first access.
        requireArguments().getSerializable("type") as? DialogArguments
            ?: error("Cannot retrieve dialog type")
    }

    @Composable
    override fun renderContent() {
        BigWarningDialog(
            type = warningType,
            onBackClick = {
                dismissWithResult(key = "key_click_left_btn_dialog")
            },
            onConfirmClick = { dismissWithResult(key = "key_click_right_btn_dialog") }
        )
    }

    /**
     * The type is echoed back, so a listener shared by several warnings can tell which one was
     * answered.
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
