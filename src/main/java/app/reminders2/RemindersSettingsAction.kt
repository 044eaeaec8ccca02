/*
 * Acts as a no-argument action chosen by index. Index 0 returns a new ToastUtils built on the
 * fragment's context. Any other index opens the system notification settings for this app and
 * returns Unit.
 */
package app.reminders2

import android.content.Intent
import app.activity.ToastUtils
import tech.torravel.fastingapp.ui.profile.reminders.RemindersFragment

class RemindersSettingsAction(private val fragment: RemindersFragment, private val index: Int) :
        Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> ToastUtils(fragment.requireContext())
            else -> {
                // The extra carries the package name whose notification settings the system screen
                // opens.
                fragment.startActivity(
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra(
                                "android.provider.extra.APP_PACKAGE",
                                fragment.requireContext().packageName
                        )
                )
                Unit
            }
        }
    }
}
