package tech.torravel.fastingapp.ui.onboarding.plans.in_app_coach
// Stand-in (README): only InAppCoachFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the in-app coach intro: the tree shows only InAppCoachFragment's call. The get
 * started row.
 */
@Composable
internal fun InAppCoachScreen(onBack: () -> Any?, onSubmit: () -> Unit) {
    Text(stringResource(R.string.get_started), Modifier.clickable { onSubmit() })
}
