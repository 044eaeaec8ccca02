/*
 * Hosts the main graph in the auth activity and navigates straight to the warning destination with
 * the LOGOUT type. It idles the main looper after the navigation and again after the click, then
 * checks the posted fragment result and that the back stack has returned to the start destination.
 */
package tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialog.AccountDialogType
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.openAuthActivity

// The account screen's logout warning (action_account_settings_to_warning with "arg_type"): the sheet on
// ViewBindingBottomSheetFragment shows the type's texts and its confirm button posts "key_warning_dialog", the key
// AccountSettingsFragment logs out on, and closes.
@RunWith(RobolectricTestRunner::class)
class WarningDialogTest {

    @Test
    fun confirmingTheLogoutWarningPostsKeyWarningDialog() {
        val activity = openAuthActivity().get()
        val host = hostMainGraph(activity)
        var result: Bundle? = null
        // The listener is registered before navigating, so the result posted by the click cannot
        // be missed. The activity as lifecycle owner means it is delivered once the activity is
        // started.
        host.childFragmentManager.setFragmentResultListener("key_warning_dialog", activity) { _, bundle -> result = bundle }

        host.navController.navigate(R.id.warning, bundleOf("arg_type" to AccountDialogType.LOGOUT))
        // Navigation is carried out through main-looper work, and the dialog's view exists only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        // `single()` fails the test if there is no WarningDialog fragment or more than one.
        val view = host.childFragmentManager.fragments.filterIsInstance<WarningDialog>().single().requireView()
        assertEquals("Dialog logout title", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        view.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // A second idle lets the result delivery and the dialog's dismissal run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The safe call makes a missing result compare as null against true and fail, rather than
        // throw.
        assertEquals(true, result?.getBoolean("arg_confirm"))
        assertEquals(host.navController.graph.startDestinationId, host.navController.currentDestination?.id)
    }
}
