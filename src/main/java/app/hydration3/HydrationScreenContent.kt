/*
 * Renders one of two parts of the hydration screen from the current HydrationState, chosen by
 * label: the app-bar date-time button, or the form with an optional save button. Both parts route
 * user actions to the single viewModel callback through EventCallback instances. Because remember
 * is keyed on that callback, each instance stays the same across recompositions until the callback
 * itself changes.
 */
package app.hydration3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import callbacks.EventCallback
import components.DateTimeButton
import components.HydrationForm
import datetime.formatDateTime
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.events2.HydrationState

class HydrationScreenContent(
    private val label: Int,
    private val viewModel: (Any?) -> Unit,
    private val modifier: HydrationState
) {
    /**
     * Label 0 draws the app bar actions, any other label draws the screen body inside [scope] padding.
     */
    @Composable
    fun RenderContent(scope: Any) {
        when (label) {
            0 -> {
                val onClick = remember(viewModel) { EventCallback(24, viewModel) }
                DateTimeButton(
                    text = formatDateTime(LocalContext.current, modifier.dateTime),
                    onClick = onClick
                )
            }

            else -> {
                // The cast throws ClassCastException unless the body label is given PaddingValues.
                val paddingValues = scope as PaddingValues
                Box(
                    modifier = c_2.c(Modifier, 1.0f).padding(paddingValues),
                    contentAlignment = i1.a_2.d
                ) {
                    // Box draws children in order, so the button composed after the form is drawn
                    // on top of it.
                    HydrationForm(
                        modifier,
                        c_2.d(androidx.compose.foundation.a_2.o(Modifier, rememberScrollState()), 1.0f)
                            .align(i1.a_2.e),
                        viewModel
                    )
                    // When isSaveVisible is false, the button is not composed at all, rather than
                    // hidden.
                    if (modifier.isSaveVisible) {
                        // Edit mode labels the button as save, while a new entry gets the add
                        // label.
                        val text = stringResource(
                            if (modifier.isEditMode) R.string.action_save else R.string.hydration_add
                        )
                        // The padding applies after alignment, adding 16dp on each side and 24dp
                        // below the button.
                        val buttonModifier = Modifier
                            .align(i1.a_2.L)
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 24.dp)
                        val onClick = remember(viewModel) { EventCallback(25, viewModel) }
                        PrimaryButton(text = text, modifier = buttonModifier, onClick = onClick)
                    }
                }
            }
        }
    }
}
