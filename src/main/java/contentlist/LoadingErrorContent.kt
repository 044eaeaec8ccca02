package contentlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.binding.FragmentInsightsBinding
import app.bodystatus2.ActionRunner
import app.insights4.InsightsFragment
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in: the tree shows only its call (the insights tab's error container, ReducerLambda kind 26), not its body.
 * The error's message and a retry button, which reloads the tab as ActionRunner kind 6 does with the same binding
 * and fragment.
 */
@Composable
fun LoadingErrorContent(message: String, binding: FragmentInsightsBinding, fragment: InsightsFragment) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message)
        Button(onClick = { ActionRunner(binding, 6, fragment).invoke() }) {
            Text(stringResource(R.string.action_retry))
        }
    }
}
