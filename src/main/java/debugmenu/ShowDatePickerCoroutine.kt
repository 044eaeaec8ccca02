/*
 * Suspends until the user picks a date in a DatePickerDialog that opens on the given date, then
 * passes the pick to the view model's updateDate.
 */
package debugmenu

import android.app.DatePickerDialog
import java.time.LocalDate
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer

internal suspend fun showDatePicker(dialog: DebugMenuInitializer, date: LocalDate) {
  val contextHolder = dialog.contextHolder
  val pickedDate = suspendCancellableCoroutine<LocalDate> { continuation ->
    DatePickerDialog(
      contextHolder,
      { view, year, month, dayOfMonth ->
        continuation.resume(LocalDate.of(year, month + 1, dayOfMonth))
      },
      date.year,
      date.monthValue - 1,
      date.dayOfMonth,
    ).apply {
      // Dismissing without a pick cancels the coroutine, so updateDate is skipped.
      setOnDismissListener { continuation.cancel() }
    }.also { dialog ->
      dialog.show()
      // If the coroutine is cancelled from outside, the open dialog is closed too.
      continuation.invokeOnCancellation { dialog.dismiss() }
    }
  }
  with(dialog.viewModel) {
    updateDate(pickedDate)
  }
}
