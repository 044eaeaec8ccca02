/*
 * Shows a stateless full-screen prompt asking the user to allow notifications. Its headline
 * depends on the prompt type, and one shared message follows. The allow and later buttons pass
 * their clicks straight to the caller's callbacks, so the caller decides what each choice does.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reminder.NotificationPromptType
import fasteasy.dailyburn.fastingtracker.R

// Stand-in: the tree shows only NotificationPromptFragment's call. The prompt explains, for its type, why the app
// asks for notifications, over an allow button (onOKCLick) and a later button (onLaterCLick).
@Composable
fun NotificationPromptScreen(onLaterCLick: () -> Unit, onOKCLick: () -> Unit, promptType: NotificationPromptType) {
    // This when has no else branch and covers all four types, so adding a prompt type will not
    // compile until it gets a title here. The title is the only part that depends on the type.
    val title = when (promptType) {
        NotificationPromptType.GENERAL -> R.string.notification_prompt_general_title
        NotificationPromptType.WEIGHT -> R.string.notification_prompt_weight_title
        NotificationPromptType.HYDRATION -> R.string.notification_prompt_hydration_title
        NotificationPromptType.FASTING -> R.string.notification_prompt_fasting_title
    }
    // The content is inset 24dp from the screen edges, with 16dp between each text and button.
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(title), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.notification_prompt_message), style = MaterialTheme.typography.bodyLarge)
        // Allow is a filled button and later is a text button, giving allow more visual weight.
        Button(onClick = onOKCLick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.action_allow))
        }
        TextButton(onClick = onLaterCLick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.notification_prompt_later))
        }
    }
}
