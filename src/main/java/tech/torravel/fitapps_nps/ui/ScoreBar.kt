/*
 * Shows a row of ten numbered score cells that the user sets by tapping or dragging across them.
 * The constructor resolves colors from theme attributes, reads an optional starting score, builds
 * the cells and chains them horizontally. Every touch is claimed here, turned into a score from
 * its x position, and passed to updateScore, which clamps it, reports it to ratingChangeListener
 * and highlights the first score cells.
 */
package tech.torravel.fitapps_nps.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.feedback2.ScoreLabelView
import dimens.dpToPx
import androidx.appcompat.content.res.AppCompatResources
import fasteasy.dailyburn.fastingtracker.R
import theme.resolveColorAttr
import theme.resolveDrawableAttr
import theme.resolveTypedValue
import kotlin.math.ceil

internal class ScoreBar @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : ConstraintLayout(context, set, 0) {
    private val maxScore = 10
    private val itemViews = ArrayList<ScoreLabelView>()

    var score: Int = 0
        private set
    /**
     * Skips repeated scores while dragging inside one cell; starting at -1 lets the first touch
     * through, and nothing resets it when a gesture ends.
     */
    private var lastTouchedScore = -1

    private var itemBackgroundRes: Int = R.drawable.bg_item_score

    @ColorInt
    private fun resolveBackgroundTintOnColor(context: Context) = context.resolveColorAttr(R.attr.nps_backgroundTintOn)
        ?: TypedValue().apply {
            context.theme.resolveAttribute(R.attr.colorPrimary, this, true)
        }.data

    @ColorInt
    private fun resolveBackgroundTintOffColor(context: Context) = context.resolveColorAttr(R.attr.nps_backgroundTintOff)
        ?: context.getColor(R.color.black_a10)


    @ColorInt
    private fun resolveTextColorOffColor(context: Context) = context.resolveColorAttr(R.attr.nps_textColorOff)
        ?: TypedValue().apply {
            context.theme.resolveAttribute(R.attr.colorPrimary, this, true)
        }.data


    @ColorInt
    private fun resolveTextColorOnColor(context: Context) = context.resolveColorAttr(R.attr.nps_textColorOn)
        ?: context.getColor(android.R.color.white)


    val backgroundTintOnColor = resolveBackgroundTintOnColor(context)
    val backgroundTintOffColor = resolveBackgroundTintOffColor(context)
    val textColorOffColor = resolveTextColorOffColor(context)
    val textColorOnColor = resolveTextColorOnColor(context)

    init {
        clipChildren = false
        clipToPadding = false

        // The elvis branch runs only when the attribute is missing. itemViews is still empty here,
        // and ratingChangeListener, declared further down, is not yet assigned, so only score
        // changes.
        context.resolveTypedValue(R.attr.nps_currentScore)
            ?.apply { updateScore(data) }
            ?: run { updateScore(score) }


        itemBackgroundRes =
            context.resolveDrawableAttr(R.attr.nps_scoreBarItemBackground) ?: R.drawable.bg_item_score

        // Each cell is 28dp square, has a 4dp start margin unless first, and shows its 1-based
        // score.
        for (i in 0 until maxScore) {
            itemViews += ScoreLabelView(this, context).apply {
                val width = 28f.dpToPx().toInt()
                val height = 28f.dpToPx().toInt()
                layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
                    if (i > 0) {
                        marginStart = 4f.dpToPx().toInt()
                    }
                }
                gravity = Gravity.CENTER
                text = "${i + 1}"

                background = AppCompatResources.getDrawable(context, itemBackgroundRes)
                id = View.generateViewId()
            }
        }
        // Applies the starting score now that cells exist, e.g. score 3 highlights cells 1 to 3.
        itemViews.forEachIndexed { index, scoreLabelView ->
            scoreLabelView.applySelected(index < score)
        }
        itemViews.forEach { addView(it) }
        // Cloning must follow addView so the set sees every child's generated id; spread-inside
        // pins the end cells to the parent edges.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.createHorizontalChain(
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            itemViews.map(ScoreLabelView::getId).toIntArray(),
            null,
            ConstraintSet.CHAIN_SPREAD_INSIDE
        )

        constraintSet.applyTo(this)
    }

    /**
     * Clamps to 0..maxScore, e.g. 14 becomes 10 and -2 becomes 0, then highlights each cell whose
     * index is at most score - 1.
     */
    private fun updateScore(value: Int) {
        score = when {
            value < 0 -> 0
            value > maxScore -> maxScore
            else -> value
        }
        ratingChangeListener?.invoke(score)
        val currentIndex = score - 1
        itemViews.forEachIndexed { index, view ->
            view.applySelected(index <= currentIndex)
        }
    }

    /**
     * The setter takes dp but stores pixels; only GradientDrawable backgrounds get the new radius.
     */
    var itemCornerRadius: Float = 0f
        set(radiusDp) {
            field = radiusDp.dpToPx()
            itemViews.forEach { view ->
                (view.background as? GradientDrawable)?.cornerRadius = field
            }
        }

    var ratingChangeListener: ((Int) -> Unit)? = null

    /**
     * Claims every gesture, so the cells never receive touches themselves.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Map the touch x-position to a 1-based item score
            val itemWidth = width / maxScore
            // Integer division then ceil: width 400 gives itemWidth 40, and x = 85 gives
            // ceil(2.125) = 3; x past the right edge exceeds 10 until updateScore clamps it.
            var touchedScore = ceil(event.x / itemWidth).toInt()
            if (touchedScore < 0) {
                touchedScore = 0
            }
            if (touchedScore == lastTouchedScore) {
                return true
            }
            lastTouchedScore = touchedScore
            updateScore(touchedScore)
        }
        return true
    }
}
