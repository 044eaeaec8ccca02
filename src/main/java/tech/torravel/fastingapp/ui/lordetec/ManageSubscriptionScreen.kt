package tech.torravel.fastingapp.ui.lordetec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.web.links.ManageSubscriptionEvent
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the manage-subscription popup's content: the tree shows only ManageSubscriptionDialog's call. It reports
 * the popup shown once, then draws a title, a progress indicator while the subscription page's address loads, and the
 * continue and close rows, each posting the event ManageSubscriptionViewModel handles.
 */
@Composable
internal fun ManageSubscriptionScreen(viewModel: ManageSubscriptionViewModel) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) { viewModel.sendEvent(ManageSubscriptionEvent.ScreenLoad) }
    Column {
        Text(stringResource(R.string.manage_subscription_popup_title))
        if (state.isLoading) CircularProgressIndicator()
        Text(stringResource(R.string.manage_subscription_popup_continue), Modifier.clickable { viewModel.sendEvent(ManageSubscriptionEvent.Continue) })
        Text(stringResource(R.string.manage_subscription_popup_close), Modifier.clickable { viewModel.sendEvent(ManageSubscriptionEvent.Close) })
    }
}
