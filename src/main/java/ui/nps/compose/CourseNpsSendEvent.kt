/*
 * Suspend block run in a coroutine scope that sends ScoreTier.Average to the dialog's view model
 * after casting it to CourseNpsBottomSheetViewModel.
 */
package ui.nps.compose

import kotlinx.coroutines.CoroutineScope
import app.nps.ScoreTier
import tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetDialog
import tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetViewModel

internal class CourseNpsSendEvent(private val dialog: CourseNpsBottomSheetDialog) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws ClassCastException if the dialog's view model is of another type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (dialog.viewModel.value as CourseNpsBottomSheetViewModel).sendEvent(ScoreTier.Average)
    }
}
