/*
 * Holds legal UI state: one policy label, empty by default via DEFAULT.
 */
package app.ui.legal

import app.core2.EmptyLabel
import app.core2.LabelProvider
import app.state4.UiState

data class LegalState(val optionalPolicyText: LabelProvider) : UiState {
    companion object {
        val DEFAULT = LegalState(
            optionalPolicyText = EmptyLabel.INSTANCE,
        )
    }
}
