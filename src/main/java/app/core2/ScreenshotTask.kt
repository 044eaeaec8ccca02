/*
 * Steps the current activity through each supported language and captures a labelled window bitmap
 * for each one. It merges the captures into one grid image, saves it, then restores the task's
 * language. Toasts report start, success or failure.
 */
package app.core2

import android.graphics.Bitmap
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class ScreenshotTask(private val helper: ScreenshotHelper, private val language: String) {

    suspend fun run() {
        try {
            helper.activity?.let {
                ScreenshotHelper.showMessage(
                    helper,
                    it,
                    "Taking screenshots..."
                )
            }
            val screenshotList = mutableListOf<Bitmap>()
            for (lang in LanguageUtils.SUPPORTED_LANGUAGES) {
                helper.activity?.let { ScreenshotHelper.applyLanguage(helper, it, lang) }
                // Gives the recreated activity two seconds to draw before the capture.
                delay(2.seconds)
                val view = helper.activity?.window?.let { window ->
                    return@let ScreenshotHelper.captureWindow(helper, window, lang)
                }
                // Languages whose window is unavailable are skipped, so the grid can hold fewer
                // tiles than there are languages.
                view?.let { screenshotList.add(it) }
            }
            val mergedBitmap = ScreenshotHelper.mergeBitmaps(helper, screenshotList)
            mergedBitmap?.let { ScreenshotHelper.saveBitmap(helper, it, ScreenshotHelper.buildFileName(helper)) }
            helper.activity?.let {
                ScreenshotHelper.showMessage(
                    helper,
                    it,
                    "Saved to photos"
                )
            }
        } catch (e: Exception) {
            // An exception at any step ends the run, and the captures taken so far are neither
            // merged nor saved.
            helper.activity?.let {
                ScreenshotHelper.showMessage(
                    helper,
                    it,
                    "Failed to take screenshots: ${e.message}"
                )
            }
        } finally {
            // Runs on both success and failure, so the activity returns to the language given to
            // the task.
            helper.activity?.let { ScreenshotHelper.applyLanguage(helper, it, language) }
        }
    }
}
