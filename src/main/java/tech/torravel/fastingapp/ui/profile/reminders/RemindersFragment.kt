/*
 * Shows the reminders screen and keeps a hint about disabled notifications up to date. When the
 * view is created, it logs a load event, sets up the toolbar title and back navigation, builds the
 * hint text with a link to the app's system notification settings, and starts collecting reminder
 * state. On each resume, it fetches reminders again and rechecks whether notifications are
 * allowed. When the view is destroyed, it asks the view model to schedule reminders. Window insets
 * are applied as padding on the app bar and as a margin on the scroll container.
 */
package tech.torravel.fastingapp.ui.profile.reminders

import analytics.AnalyticsTracker
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.setClickableSpan
import fasteasy.dailyburn.fastingtracker.R
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.binding.RemindersBinding
import app.reminders2.RemindersClickListener
import app.reminders2.collectOnLifecycle
import views.updateMargins

@AndroidEntryPoint
class RemindersFragment : BaseFragment<RemindersBinding>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: RemindersViewModel by viewModels()

    /**
     * Lazy because requireContext() throws before the fragment is attached; the first access
     * happens in onResume, when a context exists.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(requireContext())
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from the system settings screen, so the shown
        // data is fetched again.
        viewModel.fetchReminders()
        // The hint is shown when notifications are off for the app or any of its channels is muted
        val notificationsAreEnabled = notificationManager.areNotificationsEnabled() &&
                notificationManager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
        // Example: app notifications are allowed but one channel is set to IMPORTANCE_NONE, so
        // notificationsAreEnabled is false and the hint is shown.
        viewHolder.layoutNotificationDisable.isVisible = !notificationsAreEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.trackEvent("reminders__screen__load")
        viewHolder.appBar.collapseToolbar.setTitle(getString(R.string.profile_reminders))
        viewHolder.appBar.toolbar.setNavigationOnClickListener {
            // The click can arrive after the fragment is detached, and parentFragmentManager would
            // throw in that state.
            if (!isAdded || context == null) return@setNavigationOnClickListener
            parentFragmentManager.popBackStackImmediate()
        }
        val notificationLinkText = getString(R.string.notification_in_settings)
        viewHolder.tvNotificationsDisableSubtitle.text = SpannableString(
            "${getString(R.string.notification_disable_subtitle)} $notificationLinkText"
        ).apply {
            setClickableSpan(
                notificationLinkText,
                requireContext().getColor(R.color.color_secondary),
                false
            ) {
                // EXTRA_APP_PACKAGE makes ACTION_APP_NOTIFICATION_SETTINGS open this app's page
                // rather than a general list.
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
            }
        }
        // Without LinkMovementMethod, the TextView does not pass taps to its clickable span.
        viewHolder.tvNotificationsDisableSubtitle.movementMethod = LinkMovementMethod.getInstance()
        viewHolder.btnTurnAllOff.setOnClickListener(RemindersClickListener(this, 1))

        // This is tied to the view lifecycle, so collection is cancelled when the view is
        // destroyed and never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each reminder's section shows its stored switch and time while the screen is resumed;
            // a switch stores its reminder, a row with settings opens them.
            collectOnLifecycle(this@RemindersFragment)
        }
    }

    override fun onDestroyView() {
        // Reminders are scheduled whenever this view is torn down, such as when the user leaves
        // the screen.
        viewModel.scheduleReminders()
        super.onDestroyView()
    }

    override fun createViewHolder(container: ViewGroup?): RemindersBinding {
        val inflater = layoutInflater
        // The binding is created through its generated static inflate method
        return if (container == null) {
            RemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as RemindersBinding
        } else {
            RemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as RemindersBinding
        }
    }

    /**
     * Only the top and bottom insets are used; left and right are ignored.
     */
    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        with(viewHolder.appBar.root) {
            // The top inset keeps the toolbar below the status bar.
            updatePadding(top = top)
        }
        with(viewHolder.svContainer) {
            // The bottom inset is applied as a margin, keeping the scrolling content above the
            // navigation bar.
            updateMargins(bottom = bottom)
        }
    }
}
