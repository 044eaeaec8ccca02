/*
 * Captures screenshots, tiles them into one image and saves it to the public Pictures folder. The
 * companion functions take a ScreenshotHelper to read its file-name prefix and its weakly held
 * activity. The activity can vanish at any time, so each use of it is guarded and skipped when it
 * is gone. A language is applied by setting the global language and recreating the activity.
 * captureWindow then suspends until PixelCopy reports back on the main looper, and stamps the
 * language code onto the bitmap. showMessage switches to the main dispatcher to show a toast.
 */
package app.core2

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.PixelCopy
import android.view.Window
import android.widget.Toast
import app.debug.DebugStatus
import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resumeWithException
import kotlin.math.min

class ScreenshotHelper(val scope: CoroutineScope) {

    var fileNamePrefix: String? = null
    /**
     * Held weakly so the helper doesn't keep a destroyed activity alive.
     */
    var activityRef: WeakReference<Activity>? = null

    val activity: Activity? get() = activityRef?.get()

    companion object {

        private const val PADDING = 20
        private const val MERGED_COLUMNS = 4

        // Falls back to "screenshot" when no prefix is set. The time uses the dd.MM.yyyy-HH.mm.ss
        // pattern.
        fun buildFileName(helper: ScreenshotHelper): String {
            val currentTime = DateFormat.format("dd.MM.yyyy-HH.mm.ss", Date())
            return "${helper.fileNamePrefix ?: "screenshot"}-merged-$currentTime.jpg"
        }

        fun mergeBitmaps(helper: ScreenshotHelper, bitmaps: List<Bitmap>): Bitmap? {
            if (bitmaps.isEmpty()) return null
            // Every tile uses the first bitmap's size, so the layout assumes all captures match
            // it. For example, 6 bitmaps of 100x200 give columns = 4, rows = (6+3)/4 = 2, width =
            // 4*100 + 20*5 = 500 and height = 2*200 + 20*3 = 460.
            val columns = min(MERGED_COLUMNS, bitmaps.size)
            val width = bitmaps.first().width
            val height = bitmaps.first().height
            val rows = (bitmaps.size + columns - 1) / columns
            val finalWidth = width * columns + PADDING * (columns + 1)
            val finalHeight = height * rows + PADDING * (rows + 1)
            val merged = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(merged)
            canvas.drawColor(Color.WHITE)
            for (i in bitmaps.indices) {
                // Index 5 in that grid sits at column 1, row 1: x = 20 + 120 = 140 and y = 20 +
                // 220 = 240.
                val x = PADDING + (i % columns) * (width + PADDING)
                val y = PADDING + (i / columns) * (height + PADDING)
                canvas.drawBitmap(bitmaps[i], x.toFloat(), y.toFloat(), null)
            }
            return merged
        }

        fun saveBitmap(helper: ScreenshotHelper, bitmap: Bitmap, fileName: String) {
            // From API 29 the file goes through MediaStore. A missing activity or a failed insert
            // leaves the stream null, and nothing is written.
            val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver: ContentResolver? = helper.activity?.contentResolver
                resolver?.let {
                    val contentValues = android.content.ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    uri?.let { resolver.openOutputStream(it) }
                }
            } else {
                // Older versions write straight to the shared Pictures directory.
                val dir = android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(dir, fileName)
                FileOutputStream(file)
            }
            // The use block closes the stream even if compress throws.
            outputStream?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
        }

        fun applyLanguage(helper: ScreenshotHelper, activity: Activity, language: String) {
            // Outside debuggable builds the requested language is ignored and the device default
            // is used.
            val applied = if (!DebugStatus.isDebuggable(activity)) {
                Locale.getDefault().language
            } else {
                language
            }
            // The global is set before recreate() is posted, so the new activity picks up the value.
            LanguageUtils.setCurrentLanguage(applied)
            // This recreates the helper's own activity, not the activity passed in.
            helper.activity?.let { current ->
                current.runOnUiThread {
                    current.recreate()
                }
            }
        }

        suspend fun captureWindow(helper: ScreenshotHelper, window: Window, lang: String): Bitmap {
            return suspendCancellableCoroutine<Bitmap> { continuation ->
                val decorView = window.decorView
                // Created outside the try, so a zero-size decor view makes createBitmap throw out
                // of the suspend call.
                val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
                try {
                    // The listener receives the continuation and the target bitmap. Results arrive
                    // on the main looper.
                    PixelCopy.request(
                        window,
                        bmp,
                        PixelCopyListener(continuation, bmp),
                        Handler(Looper.getMainLooper())
                    )
                }
                catch (t: Throwable) {
                    // A synchronous failure of the request resumes the caller with the error
                    // instead of leaving it suspended.
                    continuation.resumeWithException(t)
                }
            }.let {
                // Label the screenshot with its language in the top-left corner
                val canvas = Canvas(it)
                val paint = Paint().apply {
                    color = Color.WHITE
                    textSize = 50f
                    isAntiAlias = true
                }
                val paint2 = Paint().apply {
                    color = Color.argb(150, 128, 128, 128)
                }
                val bounds = Rect()
                // For text measuring 60x36, the grey backdrop covers 80x56 and the baseline sits
                // at y = 46.
                paint.getTextBounds(lang, 0, lang.length, bounds)
                canvas.drawRect(0f, 0f, bounds.width() + 20f, bounds.height() + 20f, paint2)
                canvas.drawText(lang, 10f, (10 + bounds.height()).toFloat(), paint)
                return it
            }
        }

        suspend fun showMessage(helper: ScreenshotHelper, activity: Activity, message: String) = withContext(
            Dispatchers.Main) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
