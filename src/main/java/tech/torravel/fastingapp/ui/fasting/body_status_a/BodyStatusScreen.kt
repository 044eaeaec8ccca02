package tech.torravel.fastingapp.ui.fasting.body_status_a

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bodystatus3.BodyStatus
import bodystatus.BackClicked
import bodystatus.StatusSelected

/**
 * Stand-in: the tree shows only its call (its pieces in app.bodystatus2 pass the composer by hand).
 * A back row (BackClicked), the fasting stages in order, each selectable, then the selected stage's title and message.
 */
@Composable
fun BodyStatusScreen(viewModel: BodyStatusViewModel) {
    val state by viewModel.state.collectAsState()
    val selected = BodyStatus.entries[state.statusIndex]
    Column {
        Text(text = "Back", modifier = Modifier.clickable { viewModel.sendEvent(BackClicked) })
        BodyStatus.entries.forEach { status ->
            Text(
                text = stringResource(status.title),
                modifier = Modifier.clickable { viewModel.sendEvent(StatusSelected(status)) },
            )
        }
        Text(text = stringResource(selected.title))
        Text(text = stringResource(selected.description))
    }
}
