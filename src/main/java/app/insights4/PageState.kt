package app.insights4

/** The insights list's spacing rule (InsightsFragment's addSpacingDecoration): every row, the first and last too. */
object PageState {
    @JvmField
    val INSTANCE: (Int) -> Boolean = { true }
}
