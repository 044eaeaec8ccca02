/*
 * Draws a vertical value picker in which the adapter's items sit in rows of itemHeight pixels, and
 * one pixel offset, scrollValue, decides which row is in the center band. Drags, the gesture
 * detector and the animators all end in scrollTo. scrollTo clamps the offset to scrollRange,
 * redraws, and passes any change of nearest index to the adapter and its listener. The constructor
 * reads styling from ReminderState.ATTRS into a text paint and a postfix paint, plus optional
 * border and highlight paints. The center band and scroll range are computed again in onLayout,
 * once the real height and item count are known.
 */
package tech.torravel.fitapps_valuepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Range
import android.util.Size
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.core2.PickerCallback
import extensions.resolveThemeColor as resolveAttrColor
import app.hydration2.GestureHolder
import app.range.DurationRangeHolder
import app.recipe.compose.FavoriteIconLambda
import app.ui3.GestureListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import picker.ColorRole
import picker.FormState
import picker.PickerFormatter
import picker.PickerScrollListener
import picker.ReminderState
import valuepicker.ValuePickerScrollAnimator
import java.lang.ref.WeakReference
import kotlin.math.floor

@SuppressLint("ViewConstructor")
class ValuePicker constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0

        // Returns the bounds of the given text drawn with the given paint
        fun measureText(paint: Paint, text: String): Rect {
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds
        }
    }

    private val gestureHolder = GestureHolder()
    private val scrollAnimator = ValuePickerScrollAnimator()
    internal val durationHolder = DurationRangeHolder()

    internal val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val postfixPaint: Paint

    private var applyPadding = false

    private var minTextScale = 0.15f
    private var maxTextSize = 0f
    internal var minTextSize = 0f
    internal var textColor = 0
    internal var secondaryTextColor = 0
    private var postfixSpacing = 0f

    private var touchY = 0f
    /**
     * Holds the finger's y from the previous touch event, so each ACTION_MOVE scrolls only by the
     * distance moved since the last one.
     */
    private var pendingIndex = 0
    private var pendingJob: Job? = null

    private var scrollRange: Range<Float>? = null
    /**
     * Pixel offset of the list; -1 means it has not been positioned yet. Only scrollTo writes it,
     * and it is then always within scrollRange.
     */
    internal var scrollValue: Float = -1f
        private set
    private var borderPaint: Paint? = null
    private var highlightPaint: Paint? = null
    /**
     * The center band's top and bottom edges, measured from the top padding, since onDraw
     * translates the canvas by paddingTop first.
     */
    private var centerTop: Float = 0f
    private var centerBottom: Float = 0f
    /**
     * Width and height of the largest label, taken separately over all items, or null until
     * updateLabels has measured them.
     */
    private var sampleSize: Size? = null
    private var visibleItemCount = 4

    internal var itemHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        56f, Resources.getSystem().displayMetrics
    )

    var adapter: FormState? = null
        set(value) {
            // The scroll range is rebuilt before selectedItemIndex is read below. Because of that,
            // a picker that was never positioned is snapped to offset 0 first, and the initial
            // report gives the first item.
            field = value
            updateScrollRange()
            updateLabels(true)

            value?.let { adapter ->
                adapter.pickerRef = WeakReference(this)
                if (adapter.notifyInitial) {
                    selectedItemIndex?.let { selectedIndex ->
                        adapter.items.getOrNull(selectedIndex)?.also {
                            adapter.listener?.onItemSelected(it)
                        }
                    }
                }
            }
            invalidate()
        }

    var centerItemBackground: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var postfixText: String? = null
        set(value) {
            field = value
            updateLabels(false)
            invalidate()
        }

    var align: ColorRole = ColorRole.CENTER
        set(value) {
            field = value
            // Only textPaint follows the alignment; postfixPaint stays left aligned.
            textPaint.textAlign = when (field) {
                ColorRole.CENTER -> Paint.Align.CENTER
                ColorRole.LEFT -> Paint.Align.LEFT
                ColorRole.RIGHT -> Paint.Align.RIGHT
            }
            invalidate()
        }

    var typeface: Typeface?
        get() = textPaint.typeface
        set(value) {
            textPaint.typeface = value
            postfixPaint.typeface = value
        }

    init {
        // The detector sees every touch first in onTouchEvent, and the events it consumes never
        // reach the manual drag handling.
        gestureHolder.detector = GestureDetector(
            context,
            GestureListener(1, gestureHolder)
        )

        maxTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            32f, Resources.getSystem().displayMetrics
        )
        minTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f, Resources.getSystem().displayMetrics
        )

        // If the theme attribute cannot be resolved, fixed black and gray are used.
        textColor = context.resolveAttrColor(android.R.attr.textColorPrimary) ?: Color.BLACK
        secondaryTextColor = context.resolveAttrColor(android.R.attr.textColorSecondary) ?: Color.GRAY

        textPaint.textSize = maxTextSize

        // The postfix paint copies the text paint and is left aligned, so the x it is drawn at
        // marks where the postfix begins. It is copied again after all text styling is read.
        postfixPaint = Paint(textPaint)
        postfixPaint.textAlign = Paint.Align.LEFT
        postfixSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f, Resources.getSystem().displayMetrics
        )

        minTextScale = 0.15F

        val ta = context.theme.obtainStyledAttributes(attrs, ReminderState.ATTRS, 0, 0)

        align = ColorRole.values()[ta.getInt(0, align.ordinal)]

        if (ta.hasValue(10)) {
            // The font attribute is first tried as a font resource. If that lookup throws, its
            // string is used as a family name, and any failure from that is ignored.
            try {
                typeface = ResourcesCompat.getFont(
                    context,
                    ta.getResourceId(10, -1)
                )
            } catch (e: Resources.NotFoundException) {
                ta.getString(10)?.let {
                    kotlin.runCatching {
                        typeface = Typeface.create(
                            it,
                            Typeface.NORMAL
                        )
                    }
                }
            }
        }

        // Fallback to default font from theme, if it wasn't set in XML
        if (typeface == null) {
            // Runs only when the theme actually resolves fontFamily; otherwise the typeface stays
            // null.
            TypedValue().takeIf {
                context.theme.resolveAttribute(android.R.attr.fontFamily, it, true)
            }?.run {
                try {
                    typeface = ResourcesCompat.getFont(
                        context,
                        this.resourceId
                    )
                } catch (e: Resources.NotFoundException) {
                    kotlin.runCatching {
                        typeface = Typeface.create(
                            this.string.toString(),
                            Typeface.NORMAL
                        )
                    }
                }
            }
        }

        applyPadding = ta.getBoolean(1, applyPadding)

        itemHeight = ta.getDimension(4, itemHeight)
        centerItemBackground = ta.getDrawable(2)
        // Zero or negative heights would make the scroll range and index division meaningless, so
        // construction fails with IllegalStateException.
        if (itemHeight <= 0) {
            error("Center item height should be more than 0")
        }

        visibleItemCount = ta.getInt(14, visibleItemCount)

        if (ta.hasValue(8)) {
            // A border color alone gives a 1dp line. A width alone gives a black line. When both
            // are present, the width overrides the 1dp default.
            borderPaint = Paint().apply {
                color = ta.getColor(8, Color.BLACK)
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f, Resources.getSystem().displayMetrics
                )
            }
        }
        if (ta.hasValue(9)) {
            (borderPaint ?: Paint().apply {
                color = Color.BLACK
                borderPaint = this
            }).apply {
                strokeWidth = ta.getDimensionPixelSize(9, strokeWidth.toInt()).toFloat()
            }
        }

        if (ta.hasValue(5)) {
            // The text appearance is read through a throwaway TextView. Its typeface is used only
            // when no explicit font attribute was given, so the font attribute wins.
            val textAppearanceId = ta.getResourceId(5, -1)
            val tv = TextView(context)
            tv.setTextAppearance(textAppearanceId)

            maxTextSize = tv.textSize
            textColor = tv.currentTextColor

            textPaint.letterSpacing = tv.letterSpacing
            if (!ta.hasValue(10)) {
                textPaint.typeface = tv.typeface
            }
        }
        // Explicit color and size attributes are read after the appearance, so they override it.
        textColor = ta.getColor(6, textColor)
        secondaryTextColor = ta.getColor(13, secondaryTextColor)
        if (ta.hasValue(7)) {
            maxTextSize = ta.getDimensionPixelSize(7, maxTextSize.toInt()).toFloat()
        }
        textPaint.textSize = maxTextSize
        if (ta.hasValue(12)) {
            minTextSize = ta.getDimensionPixelSize(12, minTextSize.toInt()).toFloat()
        }
        // Fails with IllegalStateException unless maxTextSize is at least minTextSize, after all
        // overrides have been applied.
        if (!(maxTextSize >= minTextSize)) {
            error("Minimum text size should be less than maximum text size")
        }

        if (ta.hasValue(3)) {
            highlightPaint = Paint().apply {
                color = ta.getColor(3, Color.WHITE)
                style = Paint.Style.FILL
            }
        }

        postfixText = ta.getString(15)
        // The postfix paint is re-synced with the final text styling. Then the postfix appearance,
        // size, color and spacing attributes override it in that order.
        postfixPaint.set(textPaint)
        postfixPaint.textAlign = Paint.Align.LEFT
        // Get postfix-specific text appearance if exists
        if (ta.hasValue(17)) {
            val textAppearanceId = ta.getResourceId(17, -1)
            val tv = TextView(context)
            tv.setTextAppearance(textAppearanceId)

            postfixPaint.textSize = tv.textSize
            postfixPaint.color = tv.currentTextColor
            postfixPaint.typeface = tv.typeface
            postfixPaint.letterSpacing = tv.letterSpacing
        }
        if (ta.hasValue(19)) {
            postfixPaint.textSize = ta.getDimensionPixelSize(19, postfixPaint.textSize.toInt()).toFloat()
        }
        postfixPaint.color = ta.getColor(18, postfixPaint.color)
        if (ta.hasValue(16)) {
            postfixSpacing = ta.getDimensionPixelSize(16, postfixSpacing.toInt()).toFloat()
        }

        if (ta.hasValue(11)) {
            val minTextScale = ta.getFloat(11, minTextScale)
            // Values outside 0..1 throw IllegalArgumentException.
            require(minTextScale in 0.0..1.0) { "vp_minTextScale should be in range [0.0;1.0]" }
            this.minTextScale = minTextScale
        }

        updateLabels(false)

        // The height at construction time is used here. onLayout recomputes these two values, for
        // example height 200, no padding and itemHeight 56 give a band from 72 to 128.
        centerTop = (heightWithoutPadding - itemHeight) / 2f
        centerBottom = centerTop + itemHeight

        // The TypedArray must not be read after recycle, so every attribute read stays above this
        // line.
        ta.recycle()

        // Provide dummy adapter for Layout Editor
        if (isInEditMode) {
            // The layout preview gets items 1..100, and sampleSize is measured from the label
            // "100".
            val items = List(100) { it + 1 }
            adapter = FormState(data = items, formatter = PickerFormatter)

            sampleSize = measureText(textPaint, items.last().toString()).let {
                Size(it.width(), it.height())
            }
        }
    }

    private val heightWithoutPadding: Int
        get() = height - paddingTop - paddingBottom

    private val widthFloat: Float
        get() = width.toFloat()

    internal val textX: Float
        get() = when (align) {
            ColorRole.CENTER -> width / 2f
            ColorRole.LEFT -> paddingLeft.toFloat()
            ColorRole.RIGHT -> (widthFloat - paddingEnd).let {
                postfixText?.let { postfix ->
                    // Subtract postfix width with spacing if any
                    it - (measureText(postfixPaint, postfix).width() + postfixSpacing)
                } ?: it
            }
        }

    val itemCount: Int
        get() = adapter?.items?.size ?: 0

    val selectedItemIndex: Int?
        get() = if (itemCount == 0) null else {
            // Rounds to the nearest row. With itemHeight 56, an offset of 80 gives
            // floor(108/56)=1, and an offset of 90 gives floor(118/56)=2.
            floor((scrollValue + itemHeight / 2) / itemHeight).toInt()
        }

    fun updateLabels(force: Boolean) {
        // A measurement still in progress is cancelled first, so an older job cannot overwrite
        // sampleSize after a newer one starts.
        pendingJob?.cancel(cause = null)
        // Measures only when a non-blank postfix is set and either nothing has been measured yet
        // or force is true. With no items, nothing is launched.
        if (
            postfixText?.isBlank()?.not() == true &&
            (sampleSize == null || force)
        ) {
            adapter?.takeIf { it.items.isNotEmpty() }?.let {
                val paint = Paint(textPaint).apply {
                    textSize = maxTextSize
                }

                // Measure the largest item label in the background
                pendingJob = GlobalScope.launch {
                    val bounds = it.items.map { item -> measureText(paint, item.toString()) }
                    sampleSize = Size(
                        bounds.maxOf { rect -> rect.width() },
                        bounds.maxOf { rect -> rect.height() }
                    )
                    postInvalidate()
                }
            }
        }
    }

    fun scrollToIndex(index: Int, animated: Boolean) {
        // Any running animation or fling is stopped, so it cannot keep moving the list after this
        // jump.
        durationHolder.animator?.cancel()
        scrollAnimator.animator?.cancel()
        gestureHolder.stopFling()
        val scroll = FavoriteIconLambda(state = animated)
        // An empty list throws IndexOutOfBoundsException instead of scrolling.
        if (itemCount == 0) {
            throw IndexOutOfBoundsException("Items list is empty.")
        }
        // Rebuild the index range when the item count has changed
        val indexRange = durationHolder.indexRange
            ?.takeIf { it.upper == itemCount - 1 }
            ?: Range(0, itemCount - 1).also { durationHolder.indexRange = it }
        // Out-of-range indices are clamped. With 10 items, 15 becomes 9 and -2 becomes 0.
        scroll.invoke(this, indexRange.clamp(index))
    }

    fun scrollTo(value: Float, notifyListener: Boolean) {
        // With no items there is no range, so the call does nothing and scrollValue keeps its
        // current value, possibly -1.
        val range = scrollRange ?: return

        val clampedValue = range.clamp(value)

        // Repeated calls with the same clamped value cause no redraw and no listener call.
        if (clampedValue != scrollValue) {
            scrollValue = clampedValue

            invalidate()

            val adapter = adapter ?: return
            val selectedIndex = selectedItemIndex ?: return

            // The listener is called only when the nearest index changes, not on every pixel of
            // scrolling.
            if (adapter.selectedIndex != selectedIndex) {
                adapter.selectedIndex = selectedIndex

                if (notifyListener) {
                    adapter.items.getOrNull(selectedIndex)?.also {
                        adapter.listener?.onItemSelected(it)
                    }
                }
            }
        }
    }

    fun updateScrollRange() {
        // Spans from the first row to the last. For example, 5 items of 56px give 0..224. No items
        // gives null.
        scrollRange = itemCount.takeIf { it > 0 }?.run { Range.create(0f, toFloat() * itemHeight - itemHeight) }

        // The first time a range exists, an unpositioned picker is moved to offset 0 without
        // notifying the listener.
        if (scrollValue < 0) {
            scrollTo(0f, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The scroll listener holds this view and is dropped again on detach.
        gestureHolder.scrollListener = PickerScrollListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gestureHolder.scrollListener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // After this translation, centerTop and centerBottom are used as is, so the band sits
        // between the top and bottom padding.
        canvas.translate(0f, paddingTop.toFloat())

        val drawText = PickerCallback(
            parent = this
        )

        // When padding is applied, the highlight, background and border lines span only the padded
        // width; otherwise they span the full width.
        val (start: Float, end: Float) = if (applyPadding) {
            paddingStart.toFloat() to widthFloat - paddingEnd
        } else {
            0f to widthFloat
        }

        highlightPaint?.also { paint ->
            canvas.drawRect(
                start, centerTop, end, centerBottom, paint
            )
        }

        centerItemBackground?.also { background ->
            background.setBounds(start.toInt(), centerTop.toInt(), end.toInt(), centerBottom.toInt())
            background.draw(canvas)
        }

        // Drawing order: highlight, then background, then the labels, with the border lines drawn
        // last on top of them.
        drawText(canvas)

        borderPaint?.also { paint ->
            canvas.drawLine(start, centerTop, end, centerTop, paint)
            canvas.drawLine(start, centerBottom, end, centerBottom, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The item count may have changed since the adapter was set, so the range is rebuilt here
        // as well.
        updateScrollRange()

        centerTop = (heightWithoutPadding - itemHeight) / 2f
        centerBottom = centerTop + itemHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With zero or one item, or when the view is disabled, there is nothing to scroll, so the
        // default View handling is used.
        if (itemCount <= 1 || !isEnabled) {
            return super.onTouchEvent(event)
        }

        if (gestureHolder.detector?.onTouchEvent(event) == true) {
            return true
        }

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                durationHolder.animator?.cancel()
                scrollAnimator.animator?.cancel()
                gestureHolder.stopFling()
                touchY = event.y
                // Stops parent scroll containers from taking over the drag until the finger lifts
                // or the gesture is cancelled.
                parent?.requestDisallowInterceptTouchEvent(true)
                true
            }
            MotionEvent.ACTION_UP -> {
                scrollAnimator.animateToSelectedIndex(this)
                parent?.requestDisallowInterceptTouchEvent(false)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up by 10px gives a delta of +10, which raises the offset toward
                // later items.
                val delta = touchY - event.y
                touchY = event.y
                scrollTo(scrollValue + delta, true)
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                // After a cancelled gesture the list is settled onto a row, the same as after a
                // release.
                scrollAnimator.animateToSelectedIndex(this)
                parent?.requestDisallowInterceptTouchEvent(false)
                true
            }
            else -> true
        }
    }
}
