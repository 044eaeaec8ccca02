package app.compose2

import androidx.compose.foundation.lazy.LazyListScope
import app.coursepage2.ScreenAction

// Callback that ignores the given action.
internal val ignoreScreenAction: (ScreenAction) -> Unit = {}

// Content of the course page collapsing toolbar.
internal val courseToolbarContent: LazyListScope.() -> Unit = {
    item(content = courseContentItem)
}
