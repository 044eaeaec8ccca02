/*
 * Renders one string as a button label or as a text field's decoration. content() draws either a
 * one-line headlineSmall FitText that ellipsizes and may shrink to 12.sp, or a plain Text.
 * decoration() wraps a caller's inner field in a Material 3 decoration box that uses the string as
 * its value.
 */
package app.ui7

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fields.PlaceholderText
import textfit.FitText

// kind selects the content: 0 fitted label, 1 and 2 plain label, 3 text field decoration.
class ButtonContent(
    private val kind: Int,
    private val text: String,
) {
    @Composable fun RowScope.content() {
        // Only 0 is tested here, so every other kind, including 3 and any negative value, renders
        // the plain Text.
        when (kind) {
            0 -> FitText(
                text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall,
                minFontSize = 12.sp,
            )
            else -> Text(text)
        }
    }

    @Composable fun decoration(innerTextField: @Composable () -> Unit) {
        val interactionSource = remember { MutableInteractionSource() }
        // decoration() does not read kind. The container colors for every state, and the focused
        // and unfocused indicator colors, are all the surface color, so the field shows no
        // separate background or underline in those states. The Material box shows PlaceholderText
        // only while text is empty.
        TextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = PlaceholderText,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                disabledContainerColor = MaterialTheme.colorScheme.surface,
                errorContainerColor = MaterialTheme.colorScheme.surface,
                focusedIndicatorColor = MaterialTheme.colorScheme.surface,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.surface,
            ),
            contentPadding = PaddingValues(start = 16.dp, top = 14.dp, end = 6.dp, bottom = 14.dp),
        )
    }
}
