package app.legal.popup

import androidx.compose.ui.res.stringResource
import app.legal.popup.state.PoliciesState
import app.ui.compose.q1_2
import fasteasy.dailyburn.fastingtracker.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * agreementAccepted is read from the state captured at construction, so a changed state needs a
 * new instance.
 */
class LegalPopupContinueButton(private val state: PoliciesState) : Function3<q1_2, Composer, Int, Unit> {
    override operator fun invoke(rowScope: q1_2, composer: Composer, flags: Int) {
        // Skips the content when nothing has changed since the last composition
        if ((flags and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val text = stringResource(R.string.action_continue)
            val style = MaterialTheme.typography.headlineSmall
            // Full color once the agreement is accepted, half transparent before
            val color = if (state.agreementAccepted) {
                val group = composer as androidx.compose.runtime.Composer
                group.startReplaceableGroup(1195243602)
                val primary = MaterialTheme.colorScheme.onPrimary
                group.endReplaceableGroup()
                primary
            } else {
                val group = composer as androidx.compose.runtime.Composer
                group.startReplaceableGroup(1195243675)
                val faded = o1.r_2.b(MaterialTheme.colorScheme.onPrimary, 0.5f)
                group.endReplaceableGroup()
                faded
            }
            Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        }
    }
}
