/*
 * Shows the check-email screen after a reset from settings. The toolbar arrow and system back both
 * restart the app, and opening the mail app restarts it before the chooser starts.
 */
package tech.torravel.fastingapp.ui.profile.account_settings.password

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.restartApp
import app.auth.ui.CheckEmailFragment

class SettingsCheckEmailFragment : CheckEmailFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The system back too (this screen is no BaseFragmentWithState, which the activity's own back asks).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
    }

    /**
     * The result is false, and neither caller here uses it.
     */
    fun onBackPressed(): Boolean {
        requireActivity().restartApp()
        return false
    }

    override fun openEmailApp() {
        // ACTION_MAIN with CATEGORY_APP_EMAIL targets a mail app's main screen. NEW_TASK starts it
        // in its own task.
        val emailIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        requireActivity().restartApp()
        // If the fragment no longer has a context, the chooser is skipped.
        context?.let { c ->
            c.startActivity(Intent.createChooser(emailIntent, ""))
        }
    }
}
