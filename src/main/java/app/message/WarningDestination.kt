/*
 * Base class for warning messages shown on the compose_big_waring destination, always at MEDIUM
 * priority; the arguments it passes depend on the MessageType.
 */
package app.message

import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.DialogArguments
import app.download.Priority
import fasteasy.dailyburn.fastingtracker.R
import app.fasting4.FastingHelpers

abstract class WarningDestination(
    type: MessageType,
    warningType: DialogArguments
) : NavigationDestination(destinationId = R.id.compose_big_waring) {

    val type = type
    val warningType = warningType

    val titleRes = R.string.dialog_end_fast_title
    val messageRes = R.string.dialog_end_fast_message
    val rightButtonRes = R.string.fasting_end_fast
    val leftButtonRes = R.string.fasting_keep_fast

    private val importance = Priority.MEDIUM

    final override fun priority(): Priority = importance

    /**
     * This runs during resolve, after the navigator is set; if no context is available, the
     * MESSAGE and BIG_COMPOSE_MESSAGE branches fall back to an empty Bundle.
     */
    final override fun getArguments(): Bundle? = when (type) {
        // MESSAGE resolves the fixed end-fast title, message and button strings through the
        // navigator's context.
        MessageType.MESSAGE -> navigator?.context?.let {
            bundleOf(
                "arg_title" to it.getString(titleRes),
                "arg_message" to it.getString(messageRes),
                "arg_right_button" to it.getString(rightButtonRes),
                "arg_left_button" to it.getString(leftButtonRes),
            )
        } ?: bundleOf()

        MessageType.BIG_MESSAGE -> bundleOf()

        MessageType.COMPOSE_MESSAGE -> bundleOf()

        // The context only has to exist here, and the Bundle itself is built from warningType.
        MessageType.BIG_COMPOSE_MESSAGE -> navigator?.context?.let {
            FastingHelpers.buildTypeArgs(warningType)
        } ?: bundleOf()
    }
}
