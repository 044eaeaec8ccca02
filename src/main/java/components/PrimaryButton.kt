package components

// Stand-in: the tree names PrimaryButton only at its calls (text, modifier, onClick; imported under components, button,
// buttons and app.ui.compose) and shows no body. This one is Material 3's filled button with the text, across the width.

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(text)
    }
}
