/*
 * Sealed, so a when over these twelve events can be exhaustive without an else; ten are data
 * objects that carry nothing, and only PageChanged and ToolbarVisibilityChanged carry a value.
 */
package app.insights.readmode

import app.state4.UiEvent

/**
 * What the read mode's screen and lifecycle send to InsightsReadModeViewModel.
 */
sealed class InsightsReadModeEvent : UiEvent {
    data object Init : InsightsReadModeEvent()
    data object ScreenLoaded : InsightsReadModeEvent()
    data object ScreenResumed : InsightsReadModeEvent()
    data object ScreenPaused : InsightsReadModeEvent()
    data object ErrorDismissed : InsightsReadModeEvent()
    /**
     * As a data class, two events with the same page are equal; the page is not range-checked
     * here.
     */
    data class PageChanged(val page: Int) : InsightsReadModeEvent()
    data object BookmarkClicked : InsightsReadModeEvent()
    data object CloseClicked : InsightsReadModeEvent()
    data object HelpfulClicked : InsightsReadModeEvent()
    data object NotHelpfulClicked : InsightsReadModeEvent()
    data object NextStoryClicked : InsightsReadModeEvent()
    data class ToolbarVisibilityChanged(val isVisible: Boolean) : InsightsReadModeEvent()
}
