/*
 * Drives a story reader screen: it loads a story's pages, background colour and bookmark flag,
 * tracks paging, bookmarking, rating and next-story clicks, and reports reading time when the
 * screen closes. Every UI event comes in through sendEvent and is handled in handleEvent. That
 * handler changes the state either at once or from coroutines started with launchInReducer. The
 * article id, the fallback story, the streak and the source are read from the SavedStateHandle
 * arguments.
 */
package tech.torravel.fastingapp.ui.insights.read_mode

import analytics.AnalyticsTracker
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import app.core2.EmptyLabel
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import insightsdomain.AddSavedInsightIdInteractor
import insightsdomain.DeleteSavedInsightIdInteractor
import insightsdomain.ExistsSavedInsightIdInteractor
import insightsdomain.GetStoryByIdInteractor
import insightsdomain.GetWebContentByStoryPageInteractor
import insightsdomain.PropertyCountActiveDaysInteractor
import insightsdomain.SaveReadInsightIdInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.state4.ReducerBase
import mvi.launchInReducer
import app.ui.compose2.BaseNetworkViewModel
import app.fasting.model.YesNoAnswer
import app.insights.InsightsTab as ReadModeSource
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import app.insights.readmode.StoryAction
import readmodecontract.CloseScreen
import app.insights.readmode.InsightsReadModeEvent
import app.insights.readmode.InsightsReadModeState
import app.insights.readmode.OpenNextStory
import app.story.Story

@HiltViewModel
class InsightsReadModeViewModel @Inject constructor(
    private val getWebContentByStoryPageInteractor: GetWebContentByStoryPageInteractor,
    private val getStoryByIdInteractor: GetStoryByIdInteractor,
    private val addSavedInsightIdInteractor: AddSavedInsightIdInteractor,
    private val deleteSavedInsightIdInteractor: DeleteSavedInsightIdInteractor,
    private val saveReadInsightIdInteractor: SaveReadInsightIdInteractor,
    private val existsSavedInsightIdInteractor: ExistsSavedInsightIdInteractor,
    private val propertyCountActiveDaysInteractor: PropertyCountActiveDaysInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    stateHandle: SavedStateHandle
) : BaseNetworkViewModel<InsightsReadModeState, InsightsReadModeEvent, StoryAction>(
    internetConnectionManager,
    analyticsTracker,
    InsightsReadModeState(
        emptyList(),
        androidx.compose.ui.graphics.Color.White,
        androidx.compose.ui.graphics.Color.White.toArgb(),
        -1,
        0,
        false,
        YesNoAnswer.NOT_CHOSEN,
        EmptyLabel.INSTANCE
    )
) {

    // Accumulated reading time in milliseconds
    var storyViewTime: Long = 0L

    // Moment the current reading session started, null while paused
    var readTimestamp: Long? = null

    /**
     * Optional story passed as an argument; it supplies the fallback id, the background colour and
     * the category id used in bookmark analytics.
     */
    private var betStory: Story? = stateHandle["arg_block"]

    @get:JvmName("getArticleIdArgument")
    private val articleId: String? by lazy { stateHandle.get<String>("arg_story_id") }

    /**
     * A missing streak argument is reported as 0.
     */
    private val streak: Int by lazy { stateHandle.get<Int>("arg_streak") ?: 0 }

    /**
     * A null source still differs from DAILY_TASKS, so next-story clicks are tracked for it.
     */
    private val source: ReadModeSource? by lazy { stateHandle.get<ReadModeSource>("arg_open_from") }

    init {
        // Sent from the constructor, so loading runs once per view model rather than once per
        // fragment view.
        sendEvent(InsightsReadModeEvent.Init)
    }

    /**
     * Prefers the id argument; if neither it nor betStory is present, requireNotNull throws, so
     * every handler that calls this needs one of them.
     */
    fun getArticleId(): String = articleId ?: requireNotNull(betStory).id

    fun markStoryAsSkipped(action: String?) {
        // A close is dropped once progressPercent reports 100; reaching the last page has already
        // sent this event with action "finished" from PageChanged.
        if (action == "closed" && state.value.progressPercent() == 100) return
        // The view model's scope may already be inactive when this runs from onCleared; a fresh
        // main-thread scope lets the close event still launch, and Main.immediate starts it at
        // once when already on the main thread.
        val scope = if (viewModelScope.isActive) viewModelScope else CoroutineScope(Dispatchers.Main.immediate)
        scope.launch {
            val activeDays = propertyCountActiveDaysInteractor()
            // time is the accumulated storyViewTime, so a span that was resumed but not yet paused
            // is not counted.
            trackEvent(
                "insight_block__screen__close",
                mapOf(
                    "c_block_id" to getArticleId(),
                    "action" to action,
                    "active_days" to activeDays,
                    "time" to storyViewTime
                )
            )
        }
    }

    private fun voteForBlock(
        reducer: ReducerBase<InsightsReadModeState, InsightsReadModeEvent>,
        answer: YesNoAnswer
    ) {
        trackEvent(
            "insight_block__rate__click",
            mapOf(
                "c_block_id" to getArticleId(),
                "helpful" to answer.key
            )
        )
        // Tracking comes first; each repeated click tracks and sets the answer again.
        reducer.updateState { copy(helpfulState = answer) }
    }

    override fun onCleared() {
        // Reports the close with action "closed" as the view model is destroyed.
        markStoryAsSkipped(action = "closed")
        super.onCleared()
    }

    override fun ReducerBase<InsightsReadModeState, InsightsReadModeEvent>.handleEvent() {
        when (val currentEvent = event) {
            InsightsReadModeEvent.ScreenResumed -> updateState {
                // Only the start moment is stored; the lambda returns the state unchanged.
                readTimestamp = System.currentTimeMillis()
                this
            }

            InsightsReadModeEvent.ErrorDismissed -> updateState { copy(buttonText = EmptyLabel.INSTANCE) }

            is InsightsReadModeEvent.PageChanged -> {
                val curIndex = currentEvent.page
                // Page changes that arrive before the pages load are ignored, so pagePosition
                // keeps its value.
                if (state.contentList.isNotEmpty()) {
                    // With 5 pages lastIndex is 4: landing on page 4 saves the story as read and
                    // reports "finished", and does both again on each return to that page.
                    if (curIndex == state.contentList.lastIndex) {
                        launchInReducer(this) { saveReadInsightIdInteractor(getArticleId()) }
                        markStoryAsSkipped(action = "finished")
                    }
                    updateState { copy(pagePosition = curIndex) }
                }
            }

            InsightsReadModeEvent.Init -> {
                val colorHex = betStory?.color
                if (colorHex != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; a null colour keeps the initial background.
                    val parsedColor = Color.parseColor(colorHex)
                    updateState { copy(backgroundColor = androidx.compose.ui.graphics.Color(parsedColor), backgroundColorInt = parsedColor) }
                }
                // The bookmark check and the story load run as separate coroutines, so either
                // state update may land first.
                launchInReducer(this) {
                    val isBookmarked = existsSavedInsightIdInteractor(getArticleId())
                    updateState { copy(isBookmark = isBookmarked) }
                }
                launchInReducer(this) {
                    val story = getStoryByIdInteractor(getArticleId())
                    // Pages are fetched one after another, in order; a null page list gives an
                    // empty contentList and a pagesCount of 0.
                    val pages = story.storyPages.orEmpty().map { getWebContentByStoryPageInteractor(it) }
                    updateState { copy(contentList = pages, pagesCount = pages.size) }
                }
            }

            InsightsReadModeEvent.BookmarkClicked -> {
                // The action comes from the state before the toggle, so a bookmarked story reports
                // "removed".
                trackEvent(
                    "insight_block__bookmark_button__click",
                    mapOf(
                        "c_block_id" to getArticleId(),
                        "c_category_id" to betStory?.categoryId,
                        "action" to (if (state.isBookmark) "removed" else "added"),
                        "progress" to state.progressPercent()
                    )
                )
                // isBookmark changes only after the interactor returns, so a second click before
                // then sees the old value and repeats the same operation.
                if (state.isBookmark) {
                    launchInReducer(this) {
                        deleteSavedInsightIdInteractor(getArticleId())
                        updateState { copy(isBookmark = false) }
                    }
                } else {
                    launchInReducer(this) {
                        addSavedInsightIdInteractor(getArticleId())
                        updateState { copy(isBookmark = true) }
                    }
                }
            }

            InsightsReadModeEvent.CloseClicked -> sendEffect(CloseScreen, true)

            InsightsReadModeEvent.NotHelpfulClicked -> voteForBlock(this, YesNoAnswer.NO)
            InsightsReadModeEvent.HelpfulClicked -> voteForBlock(this, YesNoAnswer.YES)

            InsightsReadModeEvent.NextStoryClicked -> {
                // Tracking is skipped only for the DAILY_TASKS source; the effect below is sent
                // for every source.
                if (source != ReadModeSource.DAILY_TASKS) {
                    trackEvent(
                        "insight_block__next_story__click",
                        mapOf(
                            "c_block_id" to getArticleId(),
                            "streak" to streak
                        )
                    )
                }
                sendEffect(OpenNextStory(getArticleId(), source), true)
            }

            is InsightsReadModeEvent.ToolbarVisibilityChanged -> {
                // The state keeps no toolbar flag; the screen's toolbar follows its own scroll.
            }

            InsightsReadModeEvent.ScreenPaused -> {
                // Adds the span since the last resume: resumed at 10000 ms and paused at 13500 ms
                // adds 3500 ms. A pause with no earlier resume adds nothing.
                readTimestamp?.let { storyViewTime = System.currentTimeMillis() - it + storyViewTime }
                readTimestamp = null
            }

            InsightsReadModeEvent.ScreenLoaded -> {
                trackEvent(
                    "insight_block__screen__load",
                    mapOf("c_block_id" to getArticleId())
                )
            }

            else -> Unit
        }
    }
}
