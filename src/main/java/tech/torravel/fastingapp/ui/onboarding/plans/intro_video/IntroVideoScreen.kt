package tech.torravel.fastingapp.ui.onboarding.plans.intro_video
// Stand-in (README): only IntroVideoFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the intro video screen: the tree shows only IntroVideoFragment's call. It draws a
 * close row (back) and a continue row (next); no video is drawn.
 */
@Composable
internal fun IntroVideoScreen(onBack: () -> Any?, onNext: () -> Unit) {
    Column {
        Text(stringResource(R.string.manage_subscription_popup_close), Modifier.clickable { onBack() })
        Text(stringResource(R.string.action_continue), Modifier.clickable { onNext() })
    }
}
