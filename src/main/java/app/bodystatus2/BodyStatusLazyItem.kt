/*
 * Builds the item-content lambdas for four lazy lists: body statuses, content items, choices and
 * entries. Each factory captures its list or state and returns a composable that takes an item
 * index, so callers must pass indices valid for that captured data; for body statuses, index / 2
 * must fall within BodyStatus.entries. Body status items map two indices to each status, drawing a
 * card on even indices and a duration on odd ones, both read from derived states built over
 * progressState. The choice lambda casts choicesState to LoadedChoicesState, so any other state
 * throws. The entry lambda places dividers using the entry count held in entriesState.
 */
package app.bodystatus2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bodystatus3.BodyStatus
import app.bodystatus3.FractionValue
import app.callbacks.BoundCallback
import app.choices.ChoicesState
import app.choices.LoadedChoicesState
import app.choices.model.Choice
import app.choices.ui.ChoiceRow
import app.content.ActionItem
import app.content.ContentItem
import app.content.InfoItem
import app.content.OptionItem
import app.content.SelectionItem
import app.content.SubtitleItem
import app.content.TitleItem
import app.content.ui.ActionContent
import app.content.ui.InfoContent
import app.content.ui.OptionContent
import app.content.ui.SelectionContent
import app.content.ui.SubtitleContent
import app.content.ui.TitleContent
import app.divider.ListDivider
import app.entries.Entry
import app.entries.state.EntriesState
import app.entries.ui.EntryRow
import app.graphics.withAlpha
import app.spacing.VerticalSpacer
import app.theme.AppTheme
import app.ui4.BodyStatusCard
import app.ui4.BodyStatusDuration
import app.ui.compose.c2_2
import kotlin.collections.g0_2
import w0.h1_2

/**
 * Item content of the body status list. Each status takes two items:
 * its badge at the even index and its duration at the odd one.
 */
internal fun bodyStatusItemContent(
    selectedStatus: BodyStatus,
    progressState: h1_2,
    onStatusClick: (BodyStatus) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val status = BodyStatus.entries[index / 2]
    val isActiveState = remember { derivedStateOf(BodyStatusItemCalculation(progressState, status, 0)) }
    if (index % 2 == 0) {
        // The derived state built with 0 is read as a Boolean. Its remember has no keys, so it
        // keeps the progressState and status it was first built with for this item.
        val isActive = isActiveState.value as Boolean
        val isSelected = status == selectedStatus
        // The callback is rebuilt only when onStatusClick or status changes, so BodyStatusCard
        // keeps the same click handler across recompositions.
        val onClick = remember(onStatusClick, status) { BoundCallback(onStatusClick, 29, status) }
        BodyStatusCard(status, isSelected, isActive, onClick)
    } else {
        // On odd indices the calculation built with 1 yields a FractionValue. For example, index 5
        // shows the duration of BodyStatus.entries[2].
        val duration = remember { derivedStateOf(BodyStatusItemCalculation(progressState, status, 1)) }
        BodyStatusDuration(duration.value as FractionValue, c_2.m(Modifier, 64f, 48f))
    }
}

/** Item content of a list of [ContentItem]s; every item is followed by a spacer. */
internal fun contentItemContent(
    items: List<ContentItem>,
    onAction: (Any?) -> Unit,
    onSecondaryAction: (Any?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Box(modifier = LazyItemScope.a(this, c_2.r(Modifier, null, 3))) {
        // Item types not matched below draw nothing inside the Box, but they still get the 12
        // spacer that follows.
        when (item) {
            is TitleItem -> TitleContent()
            is SubtitleItem -> SubtitleContent()
            is OptionItem -> OptionContent(
                item = item,
                onAction = onAction,
                onSecondaryAction = onSecondaryAction,
            )
            is SelectionItem -> SelectionContent(
                item = item,
                onAction = onAction,
                onSecondaryAction = onSecondaryAction,
            )
            is InfoItem -> InfoContent(item = item)
            is ActionItem -> ActionContent(item, onAction, onSecondaryAction)
            else -> Unit
        }
    }
    VerticalSpacer(12)
}

/** Item content of a list of [Choice]s. */
internal fun choiceItemContent(
    choices: List<Choice>,
    choicesState: ChoicesState,
    onChoiceClick: (Choice) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ChoiceRow(
        choices[index],
        g0_2.f((choicesState as LoadedChoicesState).choices) == index,
        onChoiceClick,
    )
}

/** Item content of a list of [Entry]s, separated by dividers. */
internal fun entryItemContent(
    entries: List<Entry>,
    entriesState: EntriesState,
    onEntryClick: (Entry) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = entries[index]
    val onClick = remember(onEntryClick) { c2_2(1, onEntryClick) }
    EntryRow(entry, onClick)
    // No divider after the last entry
    if (index != entriesState.entries.size - 1) {
        // With 3 entries, indices 0 and 1 get a divider and index 2 does not. The last index comes
        // from entriesState.entries, not from the entries list that is drawn.
        ListDivider(
            modifier = androidx.compose.foundation.layout.a_2.w(Modifier, 16f, 0f, 0f, 0f, 14),
            color = withAlpha(AppTheme.colors.primary, 0.1f),
        )
    }
}
