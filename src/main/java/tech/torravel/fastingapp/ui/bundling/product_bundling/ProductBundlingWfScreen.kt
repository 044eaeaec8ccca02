package tech.torravel.fastingapp.ui.bundling.product_bundling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation4.BackClickedEvent
import app.navigation4.DismissClickedEvent
import app.navigation4.ErrorState
import app.navigation4.RetryClickedEvent
import app.navigation4.TryNowClickedEvent
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the product bundling offer's content (the tree shows only ProductBundlingWfFragment's call): back, the
 * offer's title and what it gives as plain rows, "try now" and "not interested" (the banner is dismissed and the offer closes), or the error's message with its button
 * (back to the dashboard when the feature is denied, else retry), each posting the event ProductBundlingWfViewModel handles.
 */
@Composable
internal fun ProductBundlingWfScreen(viewModel: ProductBundlingWfViewModel) {
    val state by viewModel.state.collectAsState()
    Column {
        Text(stringResource(R.string.product_bundling_wf_action_back_to_dashboard), Modifier.clickable { viewModel.sendEvent(BackClickedEvent.instance) })
        val error = state as? ErrorState
        if (error != null) {
            Text(error.messageText.getLabel(currentComposer))
            val button = if (error.isFeatureDenied) BackClickedEvent.instance else RetryClickedEvent.instance
            Text(error.buttonText.getLabel(currentComposer), Modifier.clickable { viewModel.sendEvent(button) })
        } else {
            Text(stringResource(R.string.product_bundling_wf_enjoy_free_access))
            Text(stringResource(R.string.product_bundling_wf_what_you_ll_receive))
            Text(stringResource(R.string.product_bundling_wf_personalized_plan))
            Text(stringResource(R.string.product_bundling_wf_guided_workouts))
            Text(stringResource(R.string.product_bundling_wf_activity_tracking))
            Text(stringResource(R.string.product_bundling_wf_motivational_challenges))
            Text(stringResource(R.string.product_bundling_wf_try_now), Modifier.clickable { viewModel.sendEvent(TryNowClickedEvent.instance) })
            Text(stringResource(R.string.product_bundling_wf_not_interested), Modifier.clickable {
                viewModel.sendEvent(DismissClickedEvent.instance)
                viewModel.sendEvent(BackClickedEvent.instance)
            })
        }
    }
}
