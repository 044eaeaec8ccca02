package app.fasting2

/** Saving found no start or no end: the editor shows its generic error. */
object ShowErrorOnSave : SideEffect()

/** Saving found the start after the end: the editor shows the time-order error. */
object ShowErrorCorrectTime : SideEffect()
