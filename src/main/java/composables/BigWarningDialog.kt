package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogArguments

// Stand-in: the tree shows only ComposeBigWarningDialog's call. The big warning sheet: the type's title and
// message over its two full-width buttons, the left one (onBackClick) above the right one (onConfirmClick).
@Composable
fun BigWarningDialog(type: DialogArguments, onBackClick: () -> Unit, onConfirmClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(type.titleRes), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(type.messageRes), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = onBackClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(type.leftButtonRes))
        }
        OutlinedButton(onClick = onConfirmClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(type.rightButtonRes))
        }
    }
}
