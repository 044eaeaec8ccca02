package tech.torravel.fastingapp.ui.profile.manage_subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.legal.OnBackClicked
import fasteasy.dailyburn.fastingtracker.R
import subscription.OnManageClicked
import subscription.OnSupportClicked

/**
 * Stand-in for the manage-subscription screen: the tree shows only ManageSubscriptionFragment's call. It draws the
 * title (a tap goes back), a progress indicator while the subscription page's address loads, the manage-subscription
 * row and the row on to account deletion, each posting the event ManageSubscriptionViewModel handles.
 */
@Composable
internal fun ManageSubscriptionScreen(viewModel: ManageSubscriptionViewModel) {
    val state by viewModel.state.collectAsState()
    Column {
        Text(stringResource(R.string.manage_subscription_title), Modifier.clickable { viewModel.sendEvent(OnBackClicked.instance) })
        if (state.isDataLoading) CircularProgressIndicator()
        Text(stringResource(R.string.manage_subscription_manage), Modifier.clickable { viewModel.sendEvent(OnManageClicked) })
        Text(stringResource(R.string.manage_subscription_delete_account), Modifier.clickable { viewModel.sendEvent(OnSupportClicked) })
    }
}
