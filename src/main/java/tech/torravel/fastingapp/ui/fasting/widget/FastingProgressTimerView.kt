/*
 * Custom progress bar for a fast that shows a title, a percentage slider and start, finish and
 * additional icons. XML attributes are read once in init and forwarded through property setters
 * into the inflated binding. updateProgress turns elapsed against total duration into a 0-based
 * percentage and selects the finish icon after a threshold. updateFinishMarker moves the finish
 * icon along the bar according to the plan length in whole hours.
 */
package tech.torravel.fastingapp.ui.fasting.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import java.time.Duration
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.databinding.ViewFastingProgressTimerBinding

class FastingProgressTimerView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    // The binding's static inflate(LayoutInflater, ViewGroup) is looked up and called reflectively
    private val binding = ViewFastingProgressTimerBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewFastingProgressTimerBinding
    /**
     * -1 means nothing has been laid out yet, so the first updateFinishMarker call with a
     * non-negative duration always positions the icon.
     */
    private var lastRenderedHours: Long = -1
    /**
     * Elapsed time at or beyond this marks the finish icon selected in updateProgress; it stays 12
     * h until setActiveFinishedStateViaTime changes it.
     */
    private var activeFinishedDuration: Duration = Duration.ofHours(12)

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FastingProgressTimerView,
            0,
            0
        ).apply {
            // Missing attributes fall back to white for both colours and to an empty title; these
            // setters write straight into the binding.
            progressBackgroundColor = getColor(R.styleable.FastingProgressTimerView_backgroundColor, Color.WHITE)
            progressSliderColor = getColor(R.styleable.FastingProgressTimerView_sliderColor, Color.WHITE)
            progressTitle = getString(R.styleable.FastingProgressTimerView_text) ?: ""
            startIcon = getDrawable(R.styleable.FastingProgressTimerView_startIcon)
            finishIcon = getDrawable(R.styleable.FastingProgressTimerView_finishIcon)
            additionalIcon = getDrawable(R.styleable.FastingProgressTimerView_additionalIcon)
            // The TypedArray is recycled only after every attribute has been read.
            recycle()
        }
    }

    var progressTitle: CharSequence
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.text = value
        }

    var startIcon: Drawable?
        get() = binding.ivStart.drawable
        set(v) {
            binding.ivStart.setImageDrawable(v)
        }

    var finishIcon: Drawable?
        get() = binding.ivFinish.drawable
        set(v) {
            binding.ivFinish.setImageDrawable(v)
        }

    fun setFinishIconState(isFinished: Boolean) {
        // Selected state is the only change here; the icon's drawable decides how it looks when
        // selected.
        binding.ivFinish.isSelected = isFinished
    }

    fun setActiveFinishedStateViaTime(activeFinishedStateViaTime: Duration) {
        activeFinishedDuration = activeFinishedStateViaTime
    }

    var additionalIcon: Drawable?
        get() = binding.ivAdditional.drawable
        set(v) {
            binding.ivAdditional.setImageDrawable(v)
        }

    fun setAdditionalIconState(isSelected: Boolean) {
        binding.ivAdditional.isSelected = isSelected
    }

    fun setVisibilityAdditionalIcon(isVisible: Boolean) {
        binding.ivAdditional.isVisible = isVisible
    }

    var progress: Int
        get() = binding.progressView.value
        set(v) {
            binding.progressView.value = v
        }

    var progressBackgroundColor: Int
        get() = binding.progressView.colorBackground
        set(v) {
            binding.progressView.colorBackground = v
        }

    var progressSliderColor: Int
        get() = binding.progressView.colorSlider
        set(v) {
            binding.progressView.colorSlider = v
        }

    fun updateFinishMarker(duration: Duration) {
        val hours = duration.toHours()
        // Repeat calls with the same whole-hour count skip the layout work.
        if (lastRenderedHours == hours) return
        lastRenderedHours = hours
        val finishSize = binding.ivFinish.width
        // Space the icon can move through is the view width minus the icon width, both read from
        // the current layout.
        val freeSpace = width - finishSize
        val step = freeSpace / hours
        // With width 1000, icon 40 and 16 hours: freeSpace 960, step 60, margin 60 × (16 − 12) =
        // 240 px from the right edge.
        val finishMargin = step * (hours - 12)
        val params = binding.ivFinish.layoutParams as ConstraintLayout.LayoutParams
        params.rightMargin = finishMargin.toInt()
        // Reassigning layoutParams is what makes the view apply the new margin.
        binding.ivFinish.layoutParams = params
    }

    fun updateProgress(currentDuration: Duration?, maxDuration: Duration) {
        // A null elapsed duration leaves progress and icon state unchanged.
        currentDuration ?: return
        setFinishIconState(currentDuration >= activeFinishedDuration)
        val current = currentDuration.seconds
        val max = maxDuration.seconds
        // Integer math truncates: 4 h of a 16 h fast is 14,400 × 100 / 57,600 = 25, and 59 s of
        // 100 s gives 59.
        progress = current.times(100).div(max).toInt()
    }
}
