package tech.torravel.fastingapp.ui.onboarding.plans_b.ready_to_begin
// Stand-in (README): only ReadyToBeginFragment's call is in the tree.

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

/** Stand-in for the plan onboarding B's last screen: each icon with its caption, then the continue row. */
@Composable
internal fun ReadyToBeginContent(items: List<Pair<Int, Int>>, onClick: () -> Unit) {
    Column {
        items.forEach { (icon, caption) ->
            Row {
                Icon(painterResource(icon), null)
                Text(stringResource(caption))
            }
        }
        Text(stringResource(R.string.action_continue), Modifier.clickable { onClick() })
    }
}
