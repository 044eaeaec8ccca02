/*
 * Draws one of two lesson screens, chosen by id. Id 0 shows a centred card asking whether the
 * lesson helped, with bottom buttons that depend on ReadLessonState.isLastLesson. Any other id
 * builds a WebPageReaderState from the same state and shows WebPageReader, giving it a top bar and
 * the id 0 screen as slots. The class keeps no state of its own: it reads everything from the
 * ReadLessonState it is given, and every user action becomes a ReadLessonEvent passed to onAction.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting.model.YesNoAnswer
import app.lesson.ReadLessonEvent
import app.lesson.ReadLessonState
import app.lesson.WebPageReaderState
import app.theme.LocalExtendedTheme
import app.typography.ExtendedTypography
import app.ui.components.VerticalSpacer
import app.ui.components.WebPageReader
import app.ui.compose.PrimaryButton
import app.ui.compose.SecondaryButton
import app.ui.compose.YesNoButtons
import app.ui.compose.softShadow
import app.ui.toolbar.LessonTopBar
import fasteasy.dailyburn.fastingtracker.R

/**
 * stepIndex is used only for the LessonTopBar in the reader branch, and id picks the layout; an
 * instance is cheap, so the reader branch creates a new one inline for its feedback slot.
 */
class LessonContentLambda(
    val state: ReadLessonState,
    val onAction: (ReadLessonEvent) -> Unit,
    val stepIndex: Int,
    val id: Int
) {

    @Composable
    fun Content() {
        // Only id 0 is special-cased, so any value other than 0 (for example 1 or 7) gives the
        // paged reader.
        when (id) {
            0 -> Box(modifier = Modifier.fillMaxSize()) {
                // Modifier order matters here: the first 16dp horizontal padding comes before the
                // shadow and background, so the card is inset from the screen edges, while the
                // 24dp/16dp padding after the background spaces the content inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .softShadow()
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val title = stringResource(R.string.lesson_helpful)
                    val titleColor = MaterialTheme.colorScheme.primary
                    // The extended typography has to be provided by the surrounding theme
                    val typography = LocalExtendedTheme.current as? ExtendedTypography
                        ?: throw IllegalStateException(
                            "No instance of " + ExtendedTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        text = title,
                        color = titleColor,
                        style = typography.labelMain
                    )
                    VerticalSpacer(16.dp)

                    // The answer is compared with YES and NO separately, so any other value leaves
                    // both flags false and neither button shows as selected.
                    val helpfulState = state.helpfulState
                    val isNoSelected = helpfulState == YesNoAnswer.NO
                    val isYesSelected = helpfulState == YesNoAnswer.YES
                    // remember keyed on onAction keeps the same lambda instance across
                    // recompositions and only builds a new one when onAction changes; the other
                    // click handlers below follow the same pattern.
                    val onYesClick = remember(onAction) {
                        { onAction(ReadLessonEvent.OnHelpfulClicked(YesNoAnswer.YES)) }
                    }
                    val onNoClick = remember(onAction) {
                        { onAction(ReadLessonEvent.OnHelpfulClicked(YesNoAnswer.NO)) }
                    }
                    YesNoButtons(onYesClick, onNoClick, isYesSelected, isNoSelected)
                }
                // Both button layouts are aligned to BottomCenter inside the Box, so they sit over
                // the bottom of the screen while the card stays centred.
                if (state.isLastLesson) {
                    // navigationBarsPadding on the column keeps both buttons above the system
                    // navigation bar.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .align(Alignment.BottomCenter)
                    ) {
                        val finishText = stringResource(R.string.lesson_finish_course)
                        val onFinishClick = remember(onAction) {
                            { onAction(ReadLessonEvent.OnFinishCourseClicked) }
                        }
                        // The 12dp bottom padding separates the finish button from the button
                        // below it, and the second button uses 30dp to leave a larger gap at the
                        // screen edge.
                        PrimaryButton(
                            text = finishText,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 12.dp)
                                .softShadow(),
                            onClick = onFinishClick
                        )
                        val seeAllText = stringResource(R.string.lesson_see_all_courses)
                        val onSeeAllClick = remember(onAction) {
                            { onAction(ReadLessonEvent.OnSeeAllCoursesClicked) }
                        }
                        SecondaryButton(
                            text = seeAllText,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 30.dp)
                                .softShadow(),
                            onClick = onSeeAllClick
                        )
                    }
                } else {
                    val nextText = stringResource(R.string.lesson_next)
                    val onNextClick = remember(onAction) {
                        { onAction(ReadLessonEvent.OnNextLessonClicked) }
                    }
                    // navigationBarsPadding comes before the other padding, so the 30dp bottom gap
                    // is measured from the top of the navigation bar, not from the screen edge.
                    PrimaryButton(
                        text = nextText,
                        modifier = Modifier
                            .navigationBarsPadding()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 30.dp)
                            .softShadow()
                            .align(Alignment.BottomCenter),
                        onClick = onNextClick
                    )
                }
            }
            else -> {
                // The reader state is rebuilt from four ReadLessonState fields on every
                // recomposition and is not remembered.
                val readerState = WebPageReaderState(
                    state.backgroundColor,
                    state.pagePosition,
                    state.pagesCount,
                    state.contentList
                )
                val modifier = Modifier.fillMaxSize()
                val onPreviousClick = remember(onAction) {
                    { onAction(ReadLessonEvent.OnPreviousPageClicked) }
                }
                val onNextClick = remember(onAction) {
                    { onAction(ReadLessonEvent.OnNextPageClicked) }
                }
                // The selected page index is wrapped unchanged in OnPageSelected; no range check
                // happens here.
                val onPageSelected = remember(onAction) {
                    { page: Int -> onAction(ReadLessonEvent.OnPageSelected(page)) }
                }
                // The last slot composes a new LessonContentLambda with id 0 that shares this
                // state, onAction and stepIndex, so the helpful card and lesson buttons appear
                // inside the reader.
                WebPageReader(
                    readerState,
                    onPreviousClick,
                    onNextClick,
                    onPageSelected,
                    { LessonTopBar(stepIndex, onAction) },
                    { LessonContentLambda(state, onAction, stepIndex, 0).Content() },
                    modifier
                )
            }
        }
    }
}
