/*
 * Provides the familiarity UI pieces: a support flag, a wrapper that places familiarity content
 * inside a ContentContainer, and a clickable card for one item. The card's border switches between
 * the surface and secondary colors depending on the item's load state, and tapping it hands the
 * whole item back to the caller.
 */
package app.familiarity

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ContentContainer
import modifiers.surfaceItem
import app.debug.flags.TrustedSources
import app.fasting.event.PlanState

/**
 * Read once, when this file's top-level class is initialized, and never refreshed afterwards.
 */
internal val isSupported = TrustedSources.instance.get().isAvailable

@Composable
internal fun FamiliarityPostAction(state: PlanState, postAction: (Any?) -> Unit) {
    ContentContainer {
        FamiliarityContent(state, postAction)
    }
}

@Composable
internal fun FamiliarityItem(
    item: FastingFamiliarityItem,
    onClick: (FastingFamiliarityItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The border is highlighted while the item has a loading state.
    val borderColor = if (item.loadingState == LoadState.None) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.secondary
    }
    // The click lambda passes the item itself, so one shared handler can tell which card was
    // tapped.
    Surface(
        onClick = { onClick(item) },
        modifier = modifier.surfaceItem(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(2.dp, borderColor)
    ) {
        FamiliarityItemContent(item)
    }
}
