package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

// Stand-in: the tree shows only ComposeWarningDialog's call. The warning sheet: the type's title and message over
// its two buttons side by side, the left one calling onBackClick and the right one onConfirmClick.
@Composable
fun TwoButtonDialog(type: DialogArguments, onBackClick: () -> Unit, onConfirmClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(type.titleRes), style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(type.messageRes), style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onBackClick, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(type.leftButtonRes))
            }
            Button(onClick = onConfirmClick, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(type.rightButtonRes))
            }
        }
    }
}
