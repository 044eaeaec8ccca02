/*
 * Turns a navigation Bundle into the notification prompt's arguments: fromBundle reads the prompt
 * type through BundleExtras and throws IllegalArgumentException when it is absent, as the argument
 * is non-null.
 */
package tech.torravel.fastingapp.ui.notification_prompt

import android.os.Bundle
import app.lormebex.BundleExtras
import app.reminder.NotificationPromptType

/**
 * The arguments of the main graph's notification_prompt destination, as Safe Args reads them.
 */
class NotificationPromptFragmentArgs(val prompt: NotificationPromptType) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationPromptFragmentArgs {
            // Set before reading, so a Parcelable prompt type unparcels with this app's classes.
            bundle.classLoader = NotificationPromptFragmentArgs::class.java.classLoader
            val prompt = BundleExtras.getPromptType(bundle) as NotificationPromptType?
                ?: throw IllegalArgumentException("Argument \"arg_prompt_type\" is marked as non-null but was passed a null value.")
            return NotificationPromptFragmentArgs(prompt)
        }
    }
}
