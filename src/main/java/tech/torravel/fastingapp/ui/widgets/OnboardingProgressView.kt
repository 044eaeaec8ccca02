/*
 * A horizontal row of equal segments, one per onboarding step. setData creates the segments and
 * fills the first. After that, each animateProgress call fills or empties one segment over 100 ms.
 * currentProgress counts the filled segments and is shared by both directions.
 */
package tech.torravel.fastingapp.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import dimens.dpToPx
import fasteasy.dailyburn.fastingtracker.R
import androidx.core.content.ContextCompat

class OnboardingProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, defaultStyle) {

    private companion object {
        private const val defaultStyle = 0
    }

    init {
        orientation = HORIZONTAL
    }

    private val progressBars = mutableListOf<ProgressBar>()
    /**
     * Counts filled segments, which is also the index of the next one to fill.
     */
    private var currentProgress = 0

    fun createProgressBar(): ProgressBar {
        val progressBar = ProgressBar(
            context,
            null,
            android.R.attr.progressBarStyleHorizontal,
        )
        // With weight 1 in a horizontal row, every bar gets an equal share of the width; the 2dp
        // side margins leave a 4dp gap between neighbours.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        params.weight = 1f
        params.setMargins(
            2f.dpToPx().toInt(), 0,
            2f.dpToPx().toInt(), 0,
        )
        progressBar.layoutParams = params
        // A 0..100 range matches the animators' start and end values.
        progressBar.max = 100
        progressBar.min = 0

        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_onboarding_progress)

        return progressBar
    }

    fun setData(count: Int){
        // Bars are appended without clearing old ones; a count of 0 or less adds none.
        for (i in 1..count){
            val progressBar = createProgressBar()
            progressBars.add(progressBar)
            addView(progressBar)
        }
        // Fills the first segment, provided currentProgress is still 0.
        animateProgress(1)

        setPadding(14F.dpToPx().toInt(), 0 , 14F.dpToPx().toInt() , 0)
    }

    fun animateProgress(step: Int) {
        when {
            step > currentProgress -> {
                // One segment per call, whatever the gap: from 0, step 3 fills bar 0 and leaves
                // currentProgress at 1. The counter advances even when getOrNull finds no bar.
                progressBars.getOrNull(currentProgress++)?.let {
                    ValueAnimator.ofInt(0, 100)
                        .apply {
                            duration = 100L
                            addUpdateListener { animator -> it.progress = animator.animatedValue as Int }
                            start()
                        }
                }

            }
            step < currentProgress -> {
                // Pre-decrement empties the last filled bar: from 2, step 1 empties bar 1 and
                // leaves the counter at 1.
                progressBars.getOrNull(--currentProgress)?.let {
                    ValueAnimator.ofInt(100, 0)
                        .apply {
                            duration = 100L
                            addUpdateListener { animator -> it.progress = animator.animatedValue as Int }
                            start()
                        }
                }
            }
        }
    }
}
