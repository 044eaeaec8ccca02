/*
 * Draws the frame of an email text field and lays the caller's input over it. The border colour
 * follows `highlighted`. `scope.getLabel()` drives two linked parts: while it is empty, the
 * placeholder text shows and the clear button is hidden. Once it has text, the placeholder becomes
 * empty and the clear button appears, which calls `onDeleteClick("")`.
 */
package app.deleteaccount.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import extendedcolors.ExtendedColors
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.typography.FastingExtraColorSchema
import themelocals.LocalExtendedColors
import uikit.HorizontalSpacer
import app.core2.LabelProvider

// Decoration of the email input: a bordered row with an icon, the placeholder and a clear button,
// with the actual input laid over it.
@Composable
fun DeleteAccountEmailField(
    highlighted: Boolean,
    scope: LabelProvider,
    onDeleteClick: (Any?) -> Unit,
    innerTextField: @Composable () -> Unit
) {
    // A highlighted field gets the primaryNude border; otherwise the border matches the
    // surfaceVariant background, so it blends in.
    val borderColor = if (highlighted) {
        SolidColor(FastingExtraColorSchema.primaryNude)
    } else {
        SolidColor(MaterialTheme.colorScheme.surfaceVariant)
    }
    Box(contentAlignment = Alignment.CenterStart) {
        // The border follows this shape with 16dp corners, while the background is clipped to the
        // theme's large shape.
        val fieldShape = MaterialTheme.shapes.small.copy(CornerSize(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.large)
                .border(1.dp, borderColor, fieldShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_email),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
            HorizontalSpacer(12)
            // The placeholder is shown only while no email is entered.
            val placeholder = if (scope.getLabel().length == 0) {
                stringResource(R.string.delete_account_your_email)
            } else {
                ""
            }
            val style = MaterialTheme.typography.bodyMedium
            // This throws `IllegalStateException` unless an enclosing theme provides
            // `ExtendedColors` through `LocalExtendedColors`, so the field must sit inside that
            // theme.
            val extendedColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Weight 1f makes the placeholder take the remaining width, which pushes the clear
            // button to the row's end.
            Text(
                text = placeholder,
                modifier = Modifier.weight(1f),
                color = extendedColors.textColor,
                style = style
            )
            // Testing the computed placeholder instead of the label keeps the button and
            // placeholder mutually exclusive. With label "a", the placeholder is "" and the button
            // shows.
            if (placeholder.length == 0) {
                // Keying `remember` on `onDeleteClick` rebuilds the click lambda only when the
                // callback changes.
                IconButton(
                    onClick = remember(onDeleteClick) { { onDeleteClick("") } },
                    modifier = Modifier.size(24.dp),
                    content = DeleteAccountComposables.clearIcon
                )
            }
        }
        // The outer Box stacks this over the row, centred vertically. The start and end insets
        // keep typed text clear of the icon and the clear button.
        Box(modifier = Modifier.padding(start = 48.dp, end = 40.dp)) {
            innerTextField()
        }
    }
}
