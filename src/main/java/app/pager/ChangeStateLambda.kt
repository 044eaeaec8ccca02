/*
 * Returns a copy of the given state with helpfulState set to value. Kind 0 treats the input as
 * ReadLessonState and any other kind as InsightsReadModeState. An input of the other type throws
 * ClassCastException.
 */
package app.pager

import app.fasting.model.YesNoAnswer
import app.insights.readmode.InsightsReadModeState
import app.lesson.ReadLessonState

class ChangeStateLambda(
    private val value: YesNoAnswer,
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(insightsReadModeState: Any): Any {
        return when (kind) {
            0 -> (insightsReadModeState as ReadLessonState)
                .copy(helpfulState = value)
            else -> (insightsReadModeState as InsightsReadModeState)
                .copy(helpfulState = value)
        }
    }
}
