package tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dialog.AccountDialogType
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The account screen's logout warning (action_account_settings_to_warning with "arg_type"): the sheet on
// ViewBindingBottomSheetFragment shows the type's texts and its confirm button posts "key_warning_dialog", the key
// AccountSettingsFragment logs out on, and closes.
@RunWith(RobolectricTestRunner::class)
class WarningDialogTest {

    @Test
    fun confirmingTheLogoutWarningPostsKeyWarningDialog() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val activity = Robolectric.buildActivity(tech.torravel.fastingapp.ui.auth.AuthActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
        val start = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
        graph.addDestination(start)
        graph.setStartDestination(start.id)
        host.navController.setGraph(graph, null)
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("key_warning_dialog", activity) { _, bundle -> result = bundle }

        host.navController.navigate(R.id.warning, bundleOf("arg_type" to AccountDialogType.LOGOUT))
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.childFragmentManager.fragments.filterIsInstance<WarningDialog>().single().requireView()
        assertEquals("Dialog logout title", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        view.findViewById<View>(R.id.btn_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, result?.getBoolean("arg_confirm"))
        assertEquals(start.id, host.navController.currentDestination?.id)
    }
}
