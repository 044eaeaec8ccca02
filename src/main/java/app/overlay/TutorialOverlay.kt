package app.overlay

import androidx.compose.runtime.Composable

/**
 * Stand-in: the tree shows only its call (BottomNavigationFragment's compose view over the tabs, with
 * TutorialViewModel's state and its events; the body stands as a decompiled composable that passes the composer by
 * hand), so it draws no tooltip.
 */
@Composable
internal fun TutorialOverlay(state: BaseAction, onEvent: (BaseEvent) -> Unit) {
}
