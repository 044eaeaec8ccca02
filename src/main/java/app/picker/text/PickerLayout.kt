/*
 * Lays out a scrolling value picker for canvas drawing. It turns the padded view size, a Compose
 * text style and the alignment into Android Paints and anchor positions, then maps the PickerState
 * offset into per-item draw records whose slot height, alpha and scale vary with distance from the
 * center. Construction also starts a background pass that measures every item and publishes the
 * largest bounds in maxSizeTokenState, and the postfix can only be placed once that value arrives.
 * buildItemList drives computeItem, and both share textPaint and itemsCache across calls.
 */
package app.picker.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isUnspecified
import androidx.core.content.res.ResourcesCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import units.toPx

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max

class PickerLayout(
    private val context: Context,
    private val viewWidth: Float,
    viewHeight: Float,
    textStyle: TextStyle,
    selectedItemTextColor: Color,
    private val density: Density,
    selectedItemTextScale: TextUnit,
    private val textScalingMaxFactor: Float,
    private val alignment: Alignment.Horizontal,
    contentPadding: PaddingValues,
    private val state: PickerState,
    coroutineScope: CoroutineScope,
    private val postfix: ValuePickerPostfix?,
) {
    /**
     * Horizontal end inset in pixels; with End alignment, both the text anchor and the postfix's
     * right edge are measured in from it.
     */
    private val endPadding: Float
    private val topPadding: Float

    private val textStartPosition: Float
    /**
     * Content height after vertical padding, shared out among the item slots in buildItemList.
     */
    private val verticalAreaSize: Float

    /**
     * Its textAlign follows alignment, and every computeItem call overwrites its alpha, so per-row
     * paints are copied from it.
     */
    private val textPaint: Paint
    /**
     * Non-null exactly when a postfix was passed.
     */
    private val textPostfixPaint: Paint?

    private val textScaleFactor: Float
    private val selectedTextColor: Int

    /**
     * One item height centered in the content area, in the same coordinates as each row's
     * transYShift; a 500px area with 100px items gives 200 to 300.
     */
    private val visibleTextAreaStartPosition: Float
    private val visibleTextAreaEndPosition: Float

    /**
     * Indexed by item position and sized to the item count at construction; computeItem fills each
     * slot the first time that text is fetched.
     */
    private val itemsCache = Array<String?>(state.items.size) { null }

    /**
     * Stays null until runLayoutJobs finishes, and buildPostfixDrawable returns null until then.
     */
    val maxSizeTokenState = mutableStateOf<MaxItemInfo?>(null)

    private var layoutJob: Job? = null

    init {
        // Insets are resolved as left-to-right, so start always means the left edge.
        val startPadding = with(density) { contentPadding.calculateStartPadding(LayoutDirection.Ltr).toPx() }
        endPadding = with(density) { contentPadding.calculateEndPadding(LayoutDirection.Ltr).toPx() }
        topPadding = with(density) { contentPadding.calculateTopPadding().toPx() }
        val bottomPadding = with(density) { contentPadding.calculateBottomPadding().toPx() }
        val horizontalAreaSize = viewWidth - startPadding - endPadding
        verticalAreaSize = viewHeight - topPadding - bottomPadding

        // Any alignment other than Start, End or CenterHorizontally throws here, at construction.
        textPaint = createTextPaint(textStyle).apply {
            textAlign = when (alignment) {
                Alignment.Start -> Paint.Align.LEFT
                Alignment.End -> Paint.Align.RIGHT
                Alignment.CenterHorizontally -> Paint.Align.CENTER
                else -> error("Unsupported alignment: $alignment")
            }
        }
        textPostfixPaint = postfix?.let {
            createTextPaint(it.textStyle).apply {
                // For End, the postfix x is its right edge; otherwise it is its left edge, just
                // past the text.
                textAlign = if (alignment == Alignment.End) Paint.Align.RIGHT else Paint.Align.LEFT
            }
        }

        // Pixel text size that the side rows scale toward; computeItem divides it by the base
        // paint size.
        textScaleFactor = with(density) { selectedItemTextScale.toPx() }
        selectedTextColor = selectedItemTextColor.toArgb()

        // The anchor matches textAlign: left edge for Start, right edge for End, center for
        // CenterHorizontally.
        var startPosition = startPadding
        when (alignment) {
            Alignment.Start -> Unit
            Alignment.End -> {
                startPosition = viewWidth - endPadding
                // Leave room for the postfix to the right of the text
                if (postfix != null && textPostfixPaint != null) {
                    // For example, width 300, end padding 16, a 30px postfix and an 8px gap leave
                    // the text's right edge at 246.
                    startPosition = startPosition - measureText(textPostfixPaint, postfix.text).width() -
                        with(density) { postfix.startPadding.toPx() }
                }
            }
            Alignment.CenterHorizontally -> startPosition += horizontalAreaSize / 2
            else -> error("Unsupported alignment: $alignment")
        }
        textStartPosition = startPosition

        visibleTextAreaStartPosition = (verticalAreaSize - state.itemSizePx) / 2
        visibleTextAreaEndPosition = visibleTextAreaStartPosition + state.itemSizePx

        layoutJob?.cancel()
        // Runs in the background, so construction does not wait for every item to be measured.
        layoutJob = coroutineScope.launch(Dispatchers.Default) {
            runLayoutJobs()
        }
    }

    /**
     * Builds rows from top to bottom. The first loop emits bufferSize + 1 slots of growing height
     * that end at the center item. The second loop emits up to bufferSize + 1 shrinking slots
     * below it. When no row is cut off, the heights always add up to verticalAreaSize.
     */
    fun buildItemList() = buildList {
        val offset = state.offset
        // This item's slot is the one the offset falls in, and the list starts bufferSize items
        // above it.
        val startItemPosition = floor(offset / state.itemSizePx).toInt()
        val bufferSize = state.bufferSize
        var itemPosition = startItemPosition - bufferSize
        val sideItemCount = bufferSize + 1

        // Relative height of all slots: the central one plus two for every buffered step
        var totalWeight = sideItemCount
        for (i in 1..bufferSize) {
            totalWeight += i * 2
        }

        // The fraction of an item already scrolled past moves weight from the upper slots to the
        // lower ones; offset 250 with 100px items gives 0.5.
        val offset2 = (offset % state.itemSizePx) / state.itemSizePx
        val bufItemHeight = verticalAreaSize / totalWeight
        var currentShiftPx = 0f

        // With bufferSize 2 and offset2 0, heights are 1, 2 and 3 units of bufItemHeight, with
        // alphas 1/3, 2/3 and 1; with offset2 0.5 they are 0.5, 1.5 and 2.5.
        for (i in 1..sideItemCount) {
            val progress = i - offset2
            val itemHeight = bufItemHeight * progress
            val itemDrawInfo = computeItem(currentShiftPx, itemHeight, progress / sideItemCount, itemPosition)
            if (itemDrawInfo != null) add(itemDrawInfo)
            // Advancing even when computeItem returned null keeps the later rows in their slots.
            currentShiftPx += itemHeight
            itemPosition++
        }

        var remaining = bufferSize
        // Mirrors the first loop with 2, 1 and 0 units for offset2 0, so both loops fill 9 units;
        // it stops at the area bottom or at an index outside the items.
        while (remaining >= 0 && currentShiftPx < verticalAreaSize) {
            val progress = offset2 + remaining
            val itemHeight = bufItemHeight * progress
            val alpha = progress / sideItemCount
            // Checked before computeItem, so running past the last item ends the lower half.
            if (itemPosition < 0 || itemPosition >= state.items.size) break
            val itemDrawInfo = computeItem(currentShiftPx, itemHeight, alpha, itemPosition)
            if (itemDrawInfo != null) add(itemDrawInfo)
            currentShiftPx += itemHeight
            itemPosition++
            remaining--
        }
    }

    /**
     * Puts the postfix beside the widest measured item, on a baseline inside the selection band.
     * It returns null when there is no postfix or the measuring pass has not published yet.
     */
    fun buildPostfixDrawable(): PostfixDrawInfo? {
        val layout = maxSizeTokenState.value
        if (postfix != null && textPostfixPaint != null && layout != null) {
            val postfixXPos = when (alignment) {
                Alignment.CenterHorizontally -> {
                    // Here textStartPosition is the center, so adding half the widest width
                    // reaches that item's right edge.
                    postfix.startPadding.toPx(density) + textStartPosition + layout.size.width / 2
                }
                Alignment.Start -> {
                    postfix.startPadding.toPx(density) + textStartPosition + layout.size.width
                }
                Alignment.End -> {
                    // The postfix paint is right-aligned here, and init already moved the text
                    // left by the postfix width and gap.
                    viewWidth - endPadding
                }
                else -> error("Unsupported alignment: $alignment")
            }

            // layout.top is minus the largest descent. The result is the band bottom, less the
            // margin that centers the tallest text, less that descent, which gives a baseline. For
            // a band of 200 to 300, height 40 and descent 8, that is 300 − (30 + 8) = 262.
            val layoutTopPadding = visibleTextAreaEndPosition - ((visibleTextAreaEndPosition - visibleTextAreaStartPosition - layout.size.height) / 2 - layout.top)
            return PostfixDrawInfo(
                point = Offset(postfixXPos, layoutTopPadding),
                text = postfix.text,
                paint = textPostfixPaint,
            )
        }
        return null
    }

    // Measures all items off the main thread and publishes the largest bounds on the main thread
    suspend fun runLayoutJobs() {
        // Starting at zero means an empty or all-null item list publishes zero size and top.
        var maxWidth = 0
        var maxHeight = 0
        var maxBottom = 0

        withContext(Dispatchers.Default) {
            for (index in state.items.indices) {
                val text = state.itemAt(index) ?: continue
                // The unscaled base paint is used, so the maxima describe full-size text.
                val bounds = measureText(textPaint, text)
                maxWidth = max(maxWidth, bounds.width())
                maxHeight = max(maxHeight, bounds.height())
                // bounds.bottom is the reach below the baseline; its maximum is published negated
                // as MaxItemInfo's top.
                maxBottom = max(maxBottom, bounds.bottom)
            }
        }

        withContext(Dispatchers.Main) {
            maxSizeTokenState.value = MaxItemInfo(Size(maxWidth, maxHeight), -maxBottom.toFloat())
        }
    }

    /**
     * Fades and scales one row by baseAlpha, centers it in the slot of height maxTranslateY that
     * starts at translateYShift, and picks colors from where it sits against the visible band. It
     * returns null when the position has no text.
     */
    private fun computeItem(
        translateYShift: Float,
        maxTranslateY: Float,
        baseAlpha: Float,
        itemPosition: Int,
    ): ValuePickerItemDrawInfo?
    {
        // The cache is read first, and each fetched text is stored so later frames skip
        // state.itemAt.
        val text = itemsCache.getOrNull(itemPosition) ?: state.itemAt(itemPosition)?.also {
            itemsCache[itemPosition] = it
        } ?: return null

        // Scale goes linearly from this ratio at baseAlpha 0 to 1 at baseAlpha 1; a 40px paint
        // with a 20px target gives 0.5, and baseAlpha 0.5 then yields 0.75.
        val textSizeRatio = textScaleFactor / textPaint.textSize
        val scalePivot = 1f
        val scaleValue = (scalePivot - textSizeRatio) * baseAlpha + textSizeRatio
        // baseAlpha 1 gives 255, and 1/3 gives 85.
        val alphaValue = (baseAlpha * 0xFF).toInt()
        textPaint.alpha = alphaValue

        // The vertical scale blends textScalingMaxFactor at baseAlpha 0 with 1 at baseAlpha 1 in
        // the same way.
        val textTranslateFactor = (scalePivot - textScalingMaxFactor) * baseAlpha + textScalingMaxFactor
        val bounds = measureText(textPaint, text)
        // Only the horizontal scale is applied to the height used for centering.
        val height = bounds.height() * scaleValue
        // getTextBounds puts the baseline at 0, so top is negative and its magnitude is the
        // ascent.
        val top = abs(bounds.top).toFloat()

        // Copies the shared paint so each row keeps its own color and alpha after textPaint
        // changes again.
        fun createPaint(textColor: Int) = Paint(textPaint).apply { color = textColor; alpha = alphaValue }

        // Centers the text in its slot; a 60px slot at 100 holding 40px of text gives 110 to 150.
        val transYShift = translateYShift + (maxTranslateY - height) / 2
        val transYShiftEnd = transYShift + height

        // Draws the part above the split line with one color and the part below with another
        fun createSplitHighlight(splitFactor: Float, topColor: Int, bottomColor: Int): SplitColorText {
            // Converts the band edge into the row's own y, so an edge at 200 with text at 180
            // splits at 20; both rects span the full view width.
            val middle = splitFactor - transYShift
            return SplitColorText(
                topRectDesk = RectF(0f, 0f, viewWidth, middle),
                paintTop = createPaint(topColor),
                bottomRectDesk = RectF(0f, middle, viewWidth, height),
                paintBottom = createPaint(bottomColor),
            )
        }

        // Tested in order with strict comparisons. Equal colors need no split, and text wholly
        // above or below the band uses selectedTextColor. Text crossing a band edge is split at
        // that edge. Text inside the band, or exactly touching an edge, keeps the paint color.
        val itemDraw = when {
            selectedTextColor == textPaint.color -> {
                SingleText(createPaint(textPaint.color))
            }
            transYShiftEnd < visibleTextAreaStartPosition || transYShift > visibleTextAreaEndPosition -> {
                SingleText(createPaint(selectedTextColor))
            }
            transYShiftEnd > visibleTextAreaStartPosition && transYShift < visibleTextAreaStartPosition -> {
                createSplitHighlight(visibleTextAreaStartPosition, selectedTextColor, textPaint.color)
            }
            transYShiftEnd > visibleTextAreaEndPosition && transYShift < visibleTextAreaEndPosition -> {
                createSplitHighlight(visibleTextAreaEndPosition, textPaint.color, selectedTextColor)
            }
            else -> {
                SingleText(createPaint(textPaint.color))
            }
        }

        // Pivoting on the anchor x and the row's middle keeps the text aligned and centered in its
        // slot while it scales.
        return ValuePickerItemDrawInfo(
            point = Offset(0f, transYShift),
            viewSource = itemDraw,
            size = RectF(0f, 0f, viewWidth, height),
            scale = ScaleTransform(
                scaleX = scaleValue,
                scaleY = textTranslateFactor,
                pivotX = textStartPosition,
                pivotY = height / 2,
            ),
            alignPoint = Offset(textStartPosition, top),
            text = text,
        )
    }

    /**
     * Converts a Compose TextStyle into an anti-aliased Paint with pixel size, color, letter
     * spacing and typeface.
     */
    private fun createTextPaint(textStyle: TextStyle): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = with(density) { textStyle.fontSize.toPx() }
        paint.color = textStyle.color.toArgb()
        if (!textStyle.letterSpacing.isUnspecified) {
            val letterSpacing = textStyle.letterSpacing
            // Paint takes letter spacing in em, so sp values are converted first
            paint.letterSpacing = (if (letterSpacing.isSp) (letterSpacing.value * 0.0624f).em else letterSpacing).value
        }

        val fontWeight = textStyle.fontWeight
        val fontStyle = textStyle.fontStyle
        // Only exactly FontWeight.Bold counts as bold; other weights, such as 600, become NORMAL.
        val typefaceStyle = when {
            fontStyle == FontStyle.Italic && fontWeight == FontWeight.Bold -> Typeface.BOLD_ITALIC
            fontStyle == FontStyle.Italic -> Typeface.ITALIC
            fontWeight == FontWeight.Bold -> Typeface.BOLD
            else -> Typeface.NORMAL
        }

        // Every GenericFontFamily becomes sans-serif. A font list prefers a ResourceFont with
        // matching style and weight, then its first font. It falls back to the default typeface
        // when that font is not a resource or cannot be found.
        val typeface = when (val fontFamily = textStyle.fontFamily) {
            is GenericFontFamily -> Typeface.create("sans-serif", typefaceStyle)
            is FontListFontFamily -> {
                val font = fontFamily.fonts.firstOrNull {
                    it is ResourceFont && it.style == fontStyle && it.weight == fontWeight
                } ?: fontFamily.fonts.firstOrNull()
                if (font is ResourceFont) {
                    try {
                        Typeface.create(ResourcesCompat.getFont(context, font.resId), typefaceStyle)
                    } catch (e: Resources.NotFoundException) {
                        Typeface.create(paint.typeface, typefaceStyle)
                    }
                } else {
                    Typeface.create(paint.typeface, typefaceStyle)
                }
            }
            else -> Typeface.create(paint.typeface, typefaceStyle)
        }
        paint.typeface = typeface
        return paint
    }

    private fun measureText(
        textPaint: Paint,
        text: String,
    ): Rect {
        val rect = Rect()
        // Bounds are relative to a baseline at the origin and cover the whole string.
        textPaint.getTextBounds(text, 0, text.length, rect)
        return rect
    }
}
