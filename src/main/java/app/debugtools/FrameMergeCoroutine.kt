/*
 * Takes one frame per image path from the video at uri and saves each frame to the gallery. It
 * then tiles the decoded frames into one bitmap and saves that as well. The interval comes from
 * the owning view model. After the merged image is saved, the source uri is deleted and Unit is
 * emitted on the view model's mergeFlow. The retriever is released even if reading frames throws.
 */
package app.debugtools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import dates.localDateTimeToEpochMillis
import app.util2.UiHelpers
import java.time.LocalDateTime

internal class FrameMergeCoroutine(
    private val owner: FrameMergeViewModel,
    private val imagePaths: List<String>,
    private val context: Context,
    private val uri: Uri?,
) {
    suspend operator fun invoke() {
        val retriever = MediaMetadataRetriever()
        val frames = try {
        retriever.setDataSource(context, uri)
        val frameInterval = owner.frameIntervalSeconds
        imagePaths.mapIndexed { index, path ->
            val timeUs = ((frameInterval * index * 2) + frameInterval) * 1000
            val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
            // A frame that can't be decoded stays in the list as null and is dropped when the
            // frames are chunked.
            frame?.apply {  UiHelpers.saveBitmapToGallery(this,context, "${path}_${LocalDateTime.now().localDateTimeToEpochMillis()}") }
        }
        } finally {
            retriever.release()
        }

        // Frames are laid out in rows of 10; every row is as tall as the tallest frame
        val rows = frames.filterNotNull().chunked(10)
        // The canvas width is the width of the first row. For example, 23 frames make rows of 10,
        // 10 and 3, and the canvas is 3 × rowHeight tall.
        val width = rows.firstOrNull()?.sumOf { it.width } ?: 0
        val rowHeight = rows.maxOfOrNull { row -> row.maxOfOrNull { it.height } ?: 0 } ?: 0
        // With no decoded frames there is nothing to merge: nothing is saved, reported or deleted.
        if (rows.isEmpty()) return
        val combinedBitmap = Bitmap.createBitmap(width, rows.size * rowHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)
        var top = 0
        for (row in rows) {
            var left = 0
            for (frame in row) {
                canvas.drawBitmap(frame, left.toFloat(), top.toFloat(), null)
                left += frame.width
            }
            top += rowHeight
        }

        UiHelpers.saveBitmapToGallery(
            combinedBitmap, context, "MERGED_${LocalDateTime.now().localDateTimeToEpochMillis()}"
        )
        context.contentResolver.delete(uri ?: Uri.EMPTY, null, null)
        owner.mergeFlow.emit(Unit)
    }
}
