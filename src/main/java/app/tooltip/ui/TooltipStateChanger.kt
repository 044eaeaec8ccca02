package app.tooltip.ui

import app.overlay.TooltipState
import app.overlay.TooltipStateHolder
import j2.u_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block applied to the tooltip overlay
val semantics: SemanticsPropertyReceiver.() -> Unit = { u_2.a(this) }

/**
 * Ignores the holder and always yields SHOWN.
 */
val stateShown: TooltipStateHolder.() -> TooltipState = { TooltipState.SHOWN }

val stateHidden: TooltipStateHolder.() -> TooltipState = { TooltipState.HIDDEN }
