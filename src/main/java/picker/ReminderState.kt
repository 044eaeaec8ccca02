package picker

import fasteasy.dailyburn.fastingtracker.R

/** The attributes a ValuePicker reads by index in its init: the app's R.styleable.ValuePicker. */
object ReminderState {
    val ATTRS: IntArray = R.styleable.ValuePicker
}
