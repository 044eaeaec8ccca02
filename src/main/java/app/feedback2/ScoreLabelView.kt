/*
 * A text label for a ScoreBar that switches between the bar's on and off colors whenever its
 * selection is set.
 */
package app.feedback2

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.textview.MaterialTextView
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fitapps_nps.ui.ScoreBar

internal class ScoreLabelView(
    private val bar: ScoreBar,
    context: Context,
) : MaterialTextView(context, null) {

    init {
        setTextAppearance(R.style.TextAppearance_NPS_Footone_Main)
    }

    fun applySelected(selected: Boolean) {
        // Set first so a stateful background and text reflect the new state.
        isSelected = selected
        // A stateful background already reacts to isSelected, so the tint is applied only when the
        // background is null or stateless.
        if (background?.isStateful != true) {
            backgroundTintList = ColorStateList.valueOf(
                if (selected) bar.backgroundTintOnColor else bar.backgroundTintOffColor
            )
        }
        setTextColor(
            if (selected) ColorStateList.valueOf(bar.textColorOnColor)
            else ColorStateList.valueOf(bar.textColorOffColor)
        )
    }
}
