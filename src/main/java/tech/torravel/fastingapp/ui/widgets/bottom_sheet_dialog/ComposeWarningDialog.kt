/*
 * Shows a two-button Compose warning built from a DialogArguments type in the fragment arguments.
 * It reports which button was pressed as a fragment result, then leaves through the nav
 * controller. Both arguments are read lazily, so a missing or mistyped "type" or "result_type"
 * fails with IllegalStateException at first use.
 */
package tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import components.TwoButtonDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogArguments
import app.dialog.NavigationTarget
import app.dialog.WarningDialogBase
import javax.inject.Inject

@AndroidEntryPoint
internal class ComposeWarningDialog : WarningDialogBase() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Suppress("DEPRECATION")
    private val warningType: DialogArguments by lazy {
        requireArguments().getSerializable("type") as? DialogArguments
            ?: error("Cannot retrieve dialog type")
    }

    @Suppress("DEPRECATION")
    private val presentation: NavigationTarget by lazy {
        requireArguments().getSerializable("result_type") as? NavigationTarget
            ?: error("Cannot retrieve presentation")
    }

    @Composable
    override fun renderContent() {
        TwoButtonDialog(
            type = warningType,
            onBackClick = {
                dismissWithResult(key = "key_click_left_btn_dialog")
            },
            onConfirmClick = { dismissWithResult(key = "key_click_right_btn_dialog") }
        )
    }

    /**
     * Both buttons send arg_confirm true, so listeners can tell them apart only by the request
     * key. The result is the arguments bundle itself with those entries added, so it also carries
     * type and result_type. FRAGMENT sends it through the parent fragment manager; any other
     * target uses setFragmentResult.
     */
    private fun dismissWithResult(key: String) {
        val result = requireArguments().apply {
            putAll(
                bundleOf(
                    "arg_confirm" to true,
                    "key_type" to warningType
                )
            )
        }

        if (presentation == NavigationTarget.FRAGMENT) {
            parentFragmentManager.setFragmentResult(key, result)
        } else {
            setFragmentResult(key, result)
        }

        findNavController().popBackStack()
    }
}
