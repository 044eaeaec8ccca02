package tech.torravel.fastingapp.ui.profile.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.legal.OnBackClicked
import app.ui.legal.OnOptionalTermsClicked
import app.ui.legal.OnPolicyClicked
import app.ui.legal.OnTermsClicked
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the legal screen: the tree shows only LegalFragment's call. It draws the title (a tap goes back) and
 * a plain row per document: the privacy policy, the terms of use and the optional one the state names (the refund
 * policy for web users, the subscription terms otherwise), each posting the event LegalViewModel handles.
 */
@Composable
internal fun LegalScreen(viewModel: LegalViewModel) {
    val state by viewModel.state.collectAsState()
    Column {
        Text(stringResource(R.string.legal_title), Modifier.clickable { viewModel.sendEvent(OnBackClicked.instance) })
        Text(stringResource(R.string.legal_privacy_policy), Modifier.clickable { viewModel.sendEvent(OnPolicyClicked.instance) })
        Text(stringResource(R.string.legal_terms_of_use), Modifier.clickable { viewModel.sendEvent(OnTermsClicked.instance) })
        Text(state.optionalPolicyText.getLabel(currentComposer), Modifier.clickable { viewModel.sendEvent(OnOptionalTermsClicked.instance) })
    }
}
