/*
 * Implements DietType by forwarding each call to an android.graphics.Canvas held in a mutable
 * field, which callers swap in with setCanvas before drawing. Packed Long offsets are split with
 * OffsetValue, and paths must be ScreenEvent instances that carry a native path. For clips, clipOp
 * 0 maps to DIFFERENCE and any other value to INTERSECT. drawImageRect reuses two lazily created
 * Rect objects, so every call on one instance writes into the same pair.
 */
package graphics.canvas

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region
import androidx.compose.ui.graphics.a_2
import geometry.OccasionResult
import geometry.OffsetValue

internal class AndroidCanvasPainter : DietType {

    /**
     * Starts as EmptyCanvas.canvas until setCanvas replaces it; each draw, clip and transform goes
     * to whichever canvas is current.
     */
    private var internalCanvas: Canvas = EmptyCanvas.canvas
    /**
     * srcRect and dstRect are allocated together on first use and then overwritten on every
     * drawImageRect call.
     */
    private var srcRect: Rect? = null
    private var dstRect: Rect? = null

    fun getCanvas(): Canvas = internalCanvas

    fun setCanvas(newCanvas: Canvas) {
        internalCanvas = newCanvas
    }

    override fun save() {
        internalCanvas.save()
    }

    override fun restore() {
        internalCanvas.restore()
    }

    /**
     * restoreLayer and clearLayer differ only in the flag passed to SensitiveDataMap.Save: false
     * here, true in clearLayer.
     */
    override fun restoreLayer() {
        SensitiveDataMap.Save(internalCanvas, false)
    }

    override fun clearLayer() {
        SensitiveDataMap.Save(internalCanvas, true)
    }

    override fun saveLayer(bounds: OccasionResult, paint: Paint) {
        // Uses ALL_SAVE_FLAG over the given bounds; as with any Canvas layer, it stays active
        // until a matching restore.
        internalCanvas.saveLayer(
            bounds.left, bounds.top, bounds.right, bounds.bottom, paint.nativePaint,
            Canvas.ALL_SAVE_FLAG
        )
    }

    override fun translate(dx: Float, dy: Float) {
        internalCanvas.translate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        internalCanvas.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        internalCanvas.rotate(degrees)
    }

    override fun concatMatrix(matrix: FloatArray) {
        // Identity matrices are skipped
        for (i in 0..3) {
            for (j in 0..3) {
                val expected = if (i == j) 1f else 0f
                if (matrix[i * 4 + j] != expected) {
                    val m = Matrix()
                    a_2.s(m, matrix)
                    internalCanvas.concat(m)
                    return
                }
            }
        }
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        internalCanvas.clipRect(
            left, top, right, bottom,
            if (clipOp == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT
        )
    }

    override fun clipPath(path: GetLiquidTypeByTypeCategoryInteractor, clipOp: Int) {
        // Any path that is not a ScreenEvent has no nativePath, so it throws before the canvas is
        // touched.
        if (path !is ScreenEvent) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        internalCanvas.clipPath(
            path.nativePath,
            if (clipOp == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT
        )
    }

    /**
     * p1 and p2 are packed offsets, each unpacked into x and y.
     */
    override fun drawLine(p1: Long, p2: Long, paint: Paint) {
        internalCanvas.drawLine(
            OffsetValue.x(p1),
            OffsetValue.y(p1),
            OffsetValue.x(p2),
            OffsetValue.y(p2),
            paint.nativePaint
        )
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        internalCanvas.drawRect(left, top, right, bottom, paint.nativePaint)
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: Paint
    ) {
        internalCanvas.drawRoundRect(
            left, top, right, bottom, radiusX, radiusY, paint.nativePaint
        )
    }

    override fun drawImage(image: ImageSource, topLeftOffset: Long, paint: Paint) {
        internalCanvas.drawBitmap(
            a_2.l(image),
            OffsetValue.x(topLeftOffset),
            OffsetValue.y(topLeftOffset),
            paint.nativePaint
        )
    }

    override fun drawImageRect(
        image: ImageSource,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: Paint
    ) {
        // Checking srcRect alone is enough because both rects are created together.
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }

        // Offsets and sizes are packed as two ints: high bits first, low bits second
        internalCanvas.drawBitmap(
            a_2.l(image),
            srcRect!!.apply {
                // The high half is x or width and the low half is y or height. For example,
                // srcOffset (3 shl 32) or 4 with srcSize (10 shl 32) or 20 gives left 3, top 4,
                // right 13, bottom 24.
                left = (srcOffset shr 32).toInt()
                top = (srcOffset and 0xffffffffL).toInt()
                right = left + (srcSize shr 32).toInt()
                bottom = top + (srcSize and 0xffffffffL).toInt()
            },
            dstRect!!.apply {
                left = (dstOffset shr 32).toInt()
                top = (dstOffset and 0xffffffffL).toInt()
                right = left + (dstSize shr 32).toInt()
                bottom = top + (dstSize and 0xffffffffL).toInt()
            },
            paint.nativePaint
        )
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: Paint
    ) {
        // useCenter is false, so only the arc itself is drawn, with no lines to the oval's center.
        internalCanvas.drawArc(
            left, top, right, bottom, startAngle, sweepAngle, false, paint.nativePaint
        )
    }

    override fun drawPath(path: GetLiquidTypeByTypeCategoryInteractor, paint: Paint) {
        if (path !is ScreenEvent) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        internalCanvas.drawPath(path.nativePath, paint.nativePaint)
    }

    override fun drawCircle(radius: Float, center: Long, paint: Paint) {
        // The center arrives packed and is split into x and y.
        internalCanvas.drawCircle(OffsetValue.x(center), OffsetValue.y(center), radius, paint.nativePaint)
    }
}
