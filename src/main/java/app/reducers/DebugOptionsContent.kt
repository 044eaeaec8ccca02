/*
 * Renders one debug-menu section from its UserSectionData. Two public entry points each collect a
 * StateFlow and pass its current value to one private layout. The editable overload turns switch
 * and checkbox taps into DebugSection calls launched in the given scope. The read-only overload
 * forces the section on and drops its switch and checkboxes. Each emission of the flow recomposes
 * the section.
 */
package app.reducers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.UserSectionData
import app.onboarding.UserSectionOption
import app.ui.components.HorizontalSpacer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A section of the user features item: its switch drives [DebugSection.setSwitch], a checked or
 * unchecked option [DebugSection.setOption], both launched in [scope].
 */
@Composable
internal fun DebugOptionsContent(section: DebugSection, scope: CoroutineScope) {
    // collectAsState re-reads sectionState on each emission, so the effect of setSwitch or
    // setOption shows once sectionState emits a new value.
    val state = section.sectionState.collectAsState().value
    DebugOptionsContent(
        state = state,
        onSwitch = { enabled -> scope.launch { section.setSwitch(enabled) } },
        onOption = { option -> scope.launch { section.setOption(option.name, !option.checked) } },
    )
}

/** A read-only section (the info rows): no switch, and its options are always shown. */
@Composable
internal fun DebugOptionsContent(infoState: MutableStateFlow<UserSectionData>) {
    val state = infoState.collectAsState().value
    // copy forces enabled true and switchRequired false, so the options show and no switch appears
    // whatever the flow holds; the null callbacks also leave out the checkboxes.
    DebugOptionsContent(state = state.copy(enabled = true, switchRequired = false), onSwitch = null, onOption = null)
}

/** The title row (icon, title, switch when required), then the options while the section is on. */
@Composable
private fun DebugOptionsContent(
    state: UserSectionData,
    onSwitch: ((Boolean) -> Unit)?,
    onOption: ((UserSectionOption) -> Unit)?,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon gets an empty content description, and the 8 dp spacer only appears with
            // it.
            if (state.icon != null) {
                Icon(state.icon, "")
                HorizontalSpacer(8.dp)
            }
            // weight(1f) gives the title the free width, which pushes the switch to the row's end.
            Text(state.title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            if (state.switchRequired) {
                Switch(checked = state.enabled, onCheckedChange = onSwitch)
            }
        }
        // Options stay hidden while the section's switch is off.
        if (state.enabled) {
            for (option in state.options) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (onOption != null) {
                        // The whole option is passed, and the caller sends its negated checked
                        // value, so the new state comes from the stored option, not from the
                        // Checkbox's argument.
                        Checkbox(checked = option.checked, onCheckedChange = { onOption(option) })
                    }
                    Text(option.name)
                }
            }
        }
    }
}
