package tech.torravel.fastingapp.ui.profile.delete_account
// Stand-in (README): only DeleteAccountFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core2.LiteralText
import app.diet.mvi.LoadingState
import app.diet.mvi.OnBackClickedEvent
import app.diet.mvi.OnDeleteClickedEvent
import app.diet.mvi.OnEmailUpdated
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the delete-account screen: the tree shows only DeleteAccountFragment's call (the decompiled
 * screens.DeleteAccountScreens is missing). It draws the title (a tap goes back), the message on where the
 * subscription is managed, the email field and the delete button (a progress indicator while deleting), each posting
 * the event DeleteAccountViewModel handles.
 */
@Composable
internal fun DeleteAccountScreen(modifier: Modifier, viewModel: DeleteAccountViewModel) {
    val state by viewModel.state.collectAsState()
    Column(modifier) {
        Text(stringResource(R.string.dialog_delete_account_and_personal_data_title), Modifier.clickable { viewModel.sendEvent(OnBackClickedEvent.INSTANCE) })
        Text(state.subscriptionMessage.getLabel(androidx.compose.runtime.currentComposer))
        BasicTextField((state.email as? LiteralText)?.value.orEmpty(), { viewModel.sendEvent(OnEmailUpdated(it)) })
        if (state.buttonState is LoadingState) CircularProgressIndicator()
        else Text(stringResource(R.string.warning_delete_account_right_button), Modifier.clickable { viewModel.sendEvent(OnDeleteClickedEvent.INSTANCE) })
    }
}
