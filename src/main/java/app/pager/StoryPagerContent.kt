/*
 * Renders a pager page or list row whose kind is chosen by an integer mode, casting the untyped
 * state and content to that mode's types. invoke is the entry point: modes 0, 2 and 3 pass the
 * page index to renderPage, mode 1 draws a clickable swipe item, and any other mode draws a toggle
 * row. Each mode must be given matching state, content and argument types, or the casts throw
 * ClassCastException.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalSpacer
import components.HtmlPage
import components.StoryPreviewItem
import settings.ActionPage
import settings.DetailsPage
import settings.OptionsPage
import settings.SettingsState
import settingsmodel.ToggleOption
import settingsui.ActionButton
import settingsui.DetailsSection
import settingsui.OptionList
import app.story.HtmlContent
import story.PlaceholderContent
import storygallery.StoryGalleryState
import storypreview.StoryPreview
import storyviewer.StoryPagerState
import swipe.SwipeItem
import swipe.SwipeableItemContent
import theme.ItemBackgroundColor
import toggles.ToggleSettingRow

class StoryPagerContent(
    val state: Any?,
    val content: Any?,
    val mode: Int,
) {

    @Composable
    operator fun invoke(arg1: Any?, arg2: Any?) {
        when (mode) {
            0 -> renderPage(arg1 as PagerScope, (arg2 as Number).toInt())
            1 -> {
                // Content of a swipeable box: arg2 is the modifier handed in by the box
                val modifier = arg2 as Modifier
                // In this mode state is the click callback and content is the item, which the
                // Surface passes back to that callback on click.
                val onItemClick = state as (SwipeItem) -> Unit
                val item = content as SwipeItem
                Row {
                    HorizontalSpacer(16.dp)
                    // The box's modifier comes first, so whatever the box set on it sits outside
                    // the clip, background and 12 dp start padding added here.
                    Surface(
                        onClick = { onItemClick(item) },
                        modifier = modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.medium)
                            .background(ItemBackgroundColor, RectangleShape)
                            .padding(start = 12.dp),
                    ) {
                        SwipeableItemContent(item)
                    }
                }
            }
            2 -> renderPage(arg1 as PagerScope, (arg2 as Number).toInt())
            3 -> renderPage(arg1 as PagerScope, (arg2 as Number).toInt())
            else -> {
                // For any other mode, state is the option list and content takes the row index and
                // a Boolean; index must lie within items.
                val items = state as List<ToggleOption>
                val index = (arg2 as Number).toInt()
                val item = items[index]
                Row {
                    Spacer(modifier = Modifier.width(12.dp))
                    ToggleSettingRow(
                        index,
                        item.title,
                        item.description,
                        item.isChecked,
                        content as (Int, Boolean) -> Unit,
                        Modifier.semantics { contentDescription = item.title },
                    )
                }
            }
        }
    }

    @Composable
    fun renderPage(pageProvider: PagerScope, index: Int) {
        when (mode) {
            0 -> {
                val state = this.state as StoryPagerState
                // index must be valid for contentList. Placeholder pages invoke content as a
                // composable slot, HTML pages use the state's background colour, and other pages
                // draw nothing.
                val page = state.contentList[index]
                when (page) {
                    PlaceholderContent -> (content as @Composable () -> Unit)()
                    is HtmlContent -> HtmlPage(state.backgroundColor, page)
                    else -> {}
                }
            }
            2 -> {
                val settingsState = state as SettingsState
                val action = content as (Any?) -> Unit
                Column(modifier = Modifier.fillMaxHeight()) {
                    // Pages are picked by position in the iteration order of pages.values, which
                    // is copied into a new list on each composition.
                    val page = settingsState.pages.values.toList()[index]
                    // Option pages forward the picked option to the action callback, while the
                    // action page passes null.
                    when (page) {
                        is OptionsPage -> OptionList(page.options) { option -> action(option) }
                        is DetailsPage -> DetailsSection(page.content, index)
                        is ActionPage -> ActionButton(page.titleRes, onClick = { action(null) })
                        else -> {}
                    }
                }
            }
            else -> {
                // Reached for mode 3 and any mode other than 0 and 2; content goes to
                // StoryPreviewItem as a callback taking a StoryPreview.
                val page = (state as StoryGalleryState).stories[index]
                StoryPreviewItem(page, content as (StoryPreview) -> Unit)
            }
        }
    }

}
