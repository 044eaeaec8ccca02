/*
 * Renders the Continue label in the legal popup's button row, using the localized action_continue
 * string and a text style from the theme. The label color follows agreementAccepted in the
 * captured PoliciesState, so the label stays dimmed until the agreement is accepted.
 */
package app.legal.popup

import app.ui.l1_2
import app.legal.popup.state.PoliciesState
import app.ui.compose.q1_2
import fasteasy.dailyburn.fastingtracker.R
import app.coroutines2.e1_2
import app.coroutines2.m4_2
import w0.n_2

class LegalPopupContinueButton(private val state: PoliciesState) : Function3<q1_2, n_2, Int, Unit> {
    override operator fun invoke(rowScope: q1_2, composer: n_2, flags: Int) {
        // Skips the content when nothing has changed since the last composition
        if ((flags and 0x51) == 16 && (composer as w0.r_2).B()) {
            (composer as w0.r_2).P()
        } else {
            val text = l1_2.n1(R.string.action_continue, composer)
            val style = e1_2.f(composer).f
            // Full color once the agreement is accepted, half transparent before
            val color = if (state.agreementAccepted) {
                // Each branch calls V with its own constant, reads the color, then calls t(false).
                // Keep this pairing and the distinct constants if either branch changes.
                val group = composer as w0.r_2
                group.V(1195243602)
                val primary = e1_2.c(group).b
                group.t(false)
                primary
            } else {
                val group = composer as w0.r_2
                group.V(1195243675)
                val faded = o1.r_2.b(e1_2.c(group).b, 0.5f)
                group.t(false)
                faded
            }
            // Only the text, the resolved color and the style are set here; the other arguments
            // stay at zero, null or false.
            m4_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        }
    }
}
