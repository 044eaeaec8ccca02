/*
 * Draws one selectable filter chip per option of the section data in a wrapping row, then runs the
 * extra column content underneath. A chip tap reports the option's index and the option itself to
 * the supplied callback. Selection comes from each option and is not changed here.
 */
package app.config.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.UserSectionData
import app.onboarding.UserSectionOption
import modifiers.withTestTag
import java.util.Locale

/**
 * topPadding sets the horizontal gap between chips and bottomPadding the vertical gap between
 * wrapped rows, both in dp.
 */
class InfoSectionContent(
    val topPadding: Float,
    val bottomPadding: Float,
    val modifier: Modifier,
    val flags: Int,
    val content: @Composable ColumnScope.() -> Unit,
    val items: UserSectionData,
    val onItemClick: (Int, UserSectionOption) -> Unit,
    val enabled: Boolean,
) : @Composable ColumnScope.() -> Unit {
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: ColumnScope) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(topPadding.dp),
            verticalArrangement = Arrangement.spacedBy(bottomPadding.dp),
        ) {
            // For example, an option named "Dark Mode" gets the test tag "dark_mode".
            items.options.forEachIndexed { index, option ->
                // Chip tag: option name in lower case with spaces replaced by underscores
                val tag = option.name.replace(" ", "_").lowercase(Locale.ROOT)
                // The click lambda is remembered per callback, index and option, so recomposition
                // reuses it until one of them changes; enabled applies to every chip alike.
                FilterChip(
                    selected = option.selected,
                    onClick = remember(onItemClick, index, option) { { onItemClick(index, option) } },
                    label = OptionChipContent(0, option),
                    modifier = Modifier.padding(vertical = 0.dp).withTestTag(tag),
                    enabled = enabled,
                    leadingIcon = OptionChipContent(1, option),
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.25f),
                    ),
                )
            }
        }
        // Runs after the row, in the same column scope, so the extra content appears below the
        // chips.
        content(scope)
    }
}
