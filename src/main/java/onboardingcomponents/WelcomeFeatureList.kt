package onboardingcomponents
// Stand-in (README): only the plan onboarding B's WelcomeFragment calls it.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R

/** Stand-in for the welcome screen's list: each feature's icon with its caption, then the continue row. */
@Composable
fun WelcomeFeatureList(featuresList: List<Pair<Int, Int>>, buttonAction: () -> Unit) {
    Column {
        featuresList.forEach { (icon, caption) ->
            Row {
                Icon(painterResource(icon), null)
                Text(stringResource(caption))
            }
        }
        Text(stringResource(R.string.action_continue), Modifier.clickable { buttonAction() })
    }
}
