package app.dashboard.callbacks

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.time.LocalDateTime

/**
 * Stand-in (named in the README): the fasting start date-time sheet FastingHelpers.newTimerDialog
 * gives. The tree holds only its call (current time, edit mode, result key, title) and its onResult;
 * its body is not in the tree, so it closes as it opens and reports no pick.
 */
class StartTimeDialog : DialogFragment() {
    var onResult: ((LocalDateTime) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissAllowingStateLoss()
    }
}
