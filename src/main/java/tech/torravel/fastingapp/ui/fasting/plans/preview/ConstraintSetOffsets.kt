package tech.torravel.fastingapp.ui.fasting.plans.preview

import androidx.constraintlayout.widget.ConstraintSet
import fasteasy.dailyburn.fastingtracker.R

/** Keeps the scrolling content [offset] pixels above the screen's bottom edge (the bottom inset included). */
fun ConstraintSet.applyBottomOffset(offset: Int) {
    setMargin(R.id.scroll_view, ConstraintSet.BOTTOM, offset)
}
