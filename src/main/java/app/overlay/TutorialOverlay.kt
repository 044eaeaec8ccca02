package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in: the tree shows only its call (BottomNavigationFragment's compose view over the tabs, with
 * TutorialViewModel's state and its events; the body stands as a decompiled composable that passes the composer by
 * hand), so it draws the shown tooltip's card plainly, as app.lazy.layout.DispatchingComposableLambda's tooltip card
 * lays it out: the title with close (CloseClicked), the description, the step of the steps and the next button
 * ("got it" on the last step, NextClicked). No highlight or arrow is drawn over the target: the card stands on a plain
 * background in the middle of the screen, clear of the dashboard's toolbar and the tab bar.
 */
@Composable
internal fun TutorialOverlay(state: BaseAction, onEvent: (BaseEvent) -> Unit) {
    val spec = state as? TooltipSpec ?: return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Column(Modifier.background(Color(0xFFE0E0E0))) {
        Text(stringResource(spec.tooltip.title))
        Icon(painterResource(R.drawable.ic_close_dialog), stringResource(R.string.action_close), Modifier.clickable { onEvent(CloseClicked.INSTANCE) })
        Text(stringResource(spec.tooltip.description))
        Text(stringResource(R.string.tooltip_steps_format, spec.currentStep, spec.stepsCount))
        val last = spec.currentStep == spec.stepsCount
        Text(stringResource(if (last) R.string.tooltip_btn_got_it else R.string.tooltip_btn_next), Modifier.clickable { onEvent(NextClicked.INSTANCE) })
    } }
}
