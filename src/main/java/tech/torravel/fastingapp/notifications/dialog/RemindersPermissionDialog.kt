/*
 * Dialog that asks the user to allow reminders by opening the app's system settings page, and
 * records that the popup was shown whenever it is dismissed. Content wraps the composable body in
 * StoryTheme, and the Allow button calls moveToSettings. That method dismisses the dialog before
 * it launches settings. onDismiss then writes true to the storage, which must be assigned
 * beforehand.
 */
package tech.torravel.fastingapp.notifications.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.fasting.typography.FastingExtraColorSchema
import app.theme.StoryTheme
import app.ui.Spacer
import androidx.compose.ui.res.stringResource
import components.PrimaryButton
import kotlinx.coroutines.runBlocking
import fasteasy.dailyburn.fastingtracker.R
import fasting2.ReminderPopupShownStorage
import app.notification.permission.RemindersPermissionDialogBase
import app.theme.ExtendedThemeKey.local as LocalExtraColors

class RemindersPermissionDialog : RemindersPermissionDialogBase() {

    /**
     * Stateless layout of a title, a message and an Allow button; the caller supplies the click
     * handler, so the layout does not open settings itself.
     */
    @Composable
    fun RemindersPermissionContent(
        onAllow: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            Text(stringResource(R.string.dlg_permission_reminders_title), style = MaterialTheme.typography.h5)
            Spacer(8)
            // The extra colors must be provided by the surrounding extended theme
            val extraColors = LocalExtraColors.current as? FastingExtraColorSchema
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraColorSchema::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The colour from the extra colour schema is converted to ULong and passed to
            // Compose's Color, which reads it as a packed colour value.
            Text(
                stringResource(R.string.dlg_permission_reminders_message),
                style = MaterialTheme.typography.body1.copy(color = Color(extraColors.secondaryText.toULong()))
            )

            Spacer(16)
            PrimaryButton(
                stringResource(R.string.action_allow),
                onClick = onAllow
            )
            Spacer(4)

        }
    }

    /**
     * Must be set before the dialog is dismissed; otherwise onDismiss throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReminderPopupShownStorage

    /**
     * Allow's handler (ReferenceAction kind 6): the dialog goes, then the app's system settings open, as the
     * dashboard's MoveToApplicationSettings opens them. A null context opens nothing.
     */
    fun moveToSettings() {
        dismiss()
        // Uri.fromParts("package", packageName, null) builds the package URI that tells the
        // settings screen which app's details page to show.
        context?.let { it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null))) }
    }

    /**
     * Runs on every dismissal, including the Allow path through moveToSettings, so the shown flag
     * is written no matter how the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // runBlocking holds the calling thread until write completes, so the flag is stored before
        // onDismiss returns.
        runBlocking {
            viewModel.write(true)
        }
    }

    /**
     * The colour lookup inside RemindersPermissionContent throws unless the theme in effect here
     * provides a FastingExtraColorSchema.
     */
    @Composable
    override fun Content() {
        StoryTheme {
            RemindersPermissionContent(::moveToSettings)
        }
    }
}
