/*
 * Shows a notification prompt of the type given in the navigation arguments and reports the user's
 * answer to the parent fragment manager under "key_notification_prompt", then pops itself off the
 * back stack. Back presses and the first screen callback report false, the second callback reports
 * true, and the result bundle also carries the prompt type so the receiver can tell which prompt
 * answered.
 */
package tech.torravel.fastingapp.ui.notification_prompt

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import params.AnalyticsParams
import app.reminder.NotificationPromptType
import app.reminder.NotificationPromptFragmentBase
import screens.NotificationPromptScreen
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class NotificationPromptFragment : NotificationPromptFragmentBase() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Lazy because the arguments can only be read once the fragment has them, not at construction.
     */
    private val prompt: NotificationPromptType by lazy {
        NotificationPromptFragmentArgs.fromBundle(requireArguments()).prompt
    }

    private fun sendResult(status: Boolean) {
        val bundle =
            bundleOf(
                "arg_notification_request_status" to status,
                "arg_notification_request_prompt" to prompt,
            )
        // The result is set before popping, so it is already delivered when the parent sees this
        // fragment leave.
        parentFragmentManager.setFragmentResult("key_notification_prompt", bundle)
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Tied to this fragment's lifecycle, so back presses are intercepted only while it is
        // started and are turned into a false answer.
        requireActivity().onBackPressedDispatcher.addCallback(this) { sendResult(false) }

        // Logged once per onCreate, with the prompt's key as the type.
        analyticsTracker.trackEvent("notification__custom_popup__load", AnalyticsParams.of("type", prompt.key))
    }

    @Composable
    override fun renderContent() {
        NotificationPromptScreen(
            { sendResult(false) },
            { sendResult(true) },
            prompt,
        )
    }
}
