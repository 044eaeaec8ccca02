/*
 * Builds a row of body-status icons, one per BodyStatus value, with an inflated progress bar
 * between each neighbouring pair, so tabs sit at even child indices and bars at odd ones. Tabs
 * advance strictly in order: a click counts only on the tab right after the last accepted one. An
 * accepted click fills every bar before that tab, enlarges the tab and reports its position
 * through onClickItem. selectedIndex ties these steps together and starts at -1, while tab 0 is
 * already drawn enlarged.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.descendants
import androidx.core.view.setPadding
import bodystatus.BodyStatus
import dimens.dp
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.databinding.BodyStatusTabBinding
import tech.torravel.fastingapp.databinding.ViewBodyStatusProgressBinding

class BodyStatusTabLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BodyStatusTabBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Enum order fixes both the tab order and the child order, so a value's index here is its tab
     * index.
     */
    val states = BodyStatus.values()

    /**
     * Index of the last accepted tab; -1 means none yet, which leaves tab 0 as the only clickable
     * tab after init.
     */
    private var selectedIndex: Int = -1

    /**
     * Receives the newly accepted tab index; within this class the flag is always passed as true.
     */
    var onClickItem: ((position: Int, hour: Boolean) -> Unit)? = null

    init {
        states.forEach { bodyStatus ->
            binding.layoutTabs.addView(
                FrameLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(dp(88f).toInt(), dp(72f).toInt())
                    addView(
                        AppCompatImageView(context, null).apply {
                            layoutParams =
                                FrameLayout.LayoutParams(
                                    dp(56f).toInt(),
                                    dp(56f).toInt(),
                                    Gravity.CENTER,
                                )
                            setBackgroundResource(R.drawable.bg_circle_surface)

                            setPadding(dp(12f).toInt())
                            setImageResource(bodyStatus.iconId)

                            // add tab click listener
                            setOnClickListener {
                                // Example: with selectedIndex 0, only the tab at states index 1
                                // passes; clicking tab 0 again or tab 2 is ignored.
                                val hour = states.indexOf(bodyStatus) == selectedIndex + 1
                                if (!hour) {
                                    return@setOnClickListener
                                }

                                val nextIndex = selectedIndex + 1

                                // Called before selectedIndex is updated, with one past the new
                                // tab's child index so every bar before it is filled.
                                fillProgressBars(nextIndex * 2 + 1)

                                setByPositionState(nextIndex)

                                selectedIndex = nextIndex

                                onClickItem?.invoke(nextIndex, true)
                            }
                            isSelected = true
                            requestLayout()
                        },
                    )
                },
            )

            // add progress bars between the tabs
            if (states.indexOf(bodyStatus) != states.size - 1) {
                val parent = binding.layoutTabs
                val inflater = LayoutInflater.from(parent.context)
                // the binding is inflated through its static inflate method looked up by reflection
                (
                    ViewBodyStatusProgressBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, true) as ViewBodyStatusProgressBinding
                    ).apply {
                        // Each bar starts empty with no label, and animation is off so the initial
                        // state shows at once.
                        tvTime.text = ""
                        pbStatusBar.setProgress(0, false)
                    }
            }
        }

        // Highlights tab 0 without touching selectedIndex, so the first accepted click is still on
        // tab 0 and only re-applies this highlight.
        setByPositionState(0)
    }

    // progress bars sit at the odd child indices between the tabs
    fun fillProgressBars(index: Int) {
        // index is one past the target tab's child index, so subtracting 2 lands on the bar just
        // before that tab. Example: index 5 gives lastIndex 3 and fills the bars at children 1 and
        // 3. Index 3 fills only child 1, and index 1 gives -1 and returns at once.
        val lastIndex = index - 2
        if (lastIndex <= 0) return
        for (progressIndex in 1..lastIndex step 2) {
            val child = binding.layoutTabs.getChildAt(progressIndex)
            // Bars that were already full are set again here, and each one animates and gets its
            // label cleared.
            child.findViewById<ProgressBar>(R.id.pb_status_bar).setProgress(100, true)
            child.findViewById<TextView>(R.id.tv_time).text = ""
        }
    }

    /**
     * First every icon is reset to the small, dimmed look, then the tab at child index position*2
     * is enlarged and set to full opacity.
     */
    fun setByPositionState(position: Int) {
        // descendants walks the whole subtree, so the first child of any FrameLayout found under
        // the row gets this reset.
        binding.layoutTabs.descendants.forEach {
            if (it is FrameLayout) {
                it.getChildAt(0).apply {
                    alpha = 0.6f

                    /*
                       reset every tab to the unselected size
                     */
                    val params = layoutParams.apply {
                        height = dp(56f).toInt()
                        width = dp(56f).toInt()
                    }
                    setPadding(dp(12f).toInt())
                    // Reassigning layoutParams makes the view take the new size in the next layout
                    // pass.
                    layoutParams = params
                }
            }
        }

        /*
            position = 3 for a clicked item gives child index six, because progress bars sit between the tabs, so the tab layout holds twice as many children
         */
        binding.layoutTabs.getChildAt(position * 2).apply {
            (this as FrameLayout).getChildAt(0).also {
                it.setPadding(dp(16f).toInt())
                it.alpha = 1f

                /*
                    change size
                 */
                it.layoutParams.apply {
                    height = dp(72f).toInt()
                    width = dp(72f).toInt()
                }.also { params ->
                    it.layoutParams = params
                }
            }

            // request focus for start focus on selected view
            binding.layoutTabs.requestChildFocus(this, this)
        }
    }

    companion object {
        /**
         * Returns a fixed count per index: -1 gives 0, and 1, 3, 5 and 7 each have their own
         * value. Every other input, such as 0 or 4, gives 14.
         */
        fun getHoursForPosition(index: Int): Long {
            return when(index) {
                -1 -> 0 // init state
                1 -> 3
                3 -> 6
                5 -> 12
                7 -> 13
                else -> 14
            }
        }
    }
}
