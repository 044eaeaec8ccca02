package app.tooltip.ui

import app.overlay.TooltipState
import app.overlay.TooltipStateHolder
import j2.u_2
import j2.w_2

// Semantics block applied to the tooltip overlay
val semantics: w_2.() -> Unit = { u_2.a(this) }

/**
 * Ignores the holder and always yields SHOWN.
 */
val stateShown: TooltipStateHolder.() -> TooltipState = { TooltipState.SHOWN }

val stateHidden: TooltipStateHolder.() -> TooltipState = { TooltipState.HIDDEN }
