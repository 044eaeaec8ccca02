package app.tooltip.ui

import app.overlay.TooltipState
import app.overlay.TooltipStateHolder
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block applied to the tooltip overlay
@OptIn(ExperimentalComposeUiApi::class)
val semantics: SemanticsPropertyReceiver.() -> Unit = { testTagsAsResourceId = true }

/**
 * Ignores the holder and always yields SHOWN.
 */
val stateShown: TooltipStateHolder.() -> TooltipState = { TooltipState.SHOWN }

val stateHidden: TooltipStateHolder.() -> TooltipState = { TooltipState.HIDDEN }
