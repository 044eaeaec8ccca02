package widget

import android.content.Context
import android.view.View
import fasteasy.dailyburn.fastingtracker.R

/**
 * The 1x1 view BaseDebugMenuInitializer adds to each activity's content frame. A debug command
 * run with "-r" leaves its result on this view (DebugCommandHandler, kind 0).
 */
class DebugTriggerView(context: Context) : View(context) {

    init {
        id = R.id.view_debug_command_receiver
    }
}
