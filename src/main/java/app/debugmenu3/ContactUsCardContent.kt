/*
 * Two stateless composables that forward a caller's click handler unchanged: one puts a section
 * button inside a section card, the other stacks a "Contact us" heading over a button with the
 * same label.
 */
package app.debugmenu3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.SectionButton
import app.designsystem.SectionCard
import app.designsystem.Spacer

@Composable
fun SectionCardContent(
    onClick: () -> Unit
) {
    SectionCard {
        SectionButton(onClick = onClick)
    }
}

@Composable
fun ContactUsCardContent(
    onClick: () -> Unit
) {
    // Start follows layout direction, so in right-to-left locales the heading and the button line
    // up on the right.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Contact us",
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(height = 8)
        Button(onClick = onClick) {
            Text(text = "Contact us")
        }
    }
}
