/*
 * One completion listener whose `kind` picks what happens when a task finishes. Kinds 0 to 2
 * remove the payload request from the target's pending collection, and kinds 1 and 2 do so under
 * the target's lock. Any other kind, including 3 from the dialog constructor, launches a review
 * flow on success.
 */
package review

import ah.a_2
import app.database2.ErrorHandler
import app.hooks.ReviewHost
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import debugmenu.DebugMenuDialog
import registry.TaskRegistry
import requests.PendingRequest
import tracking.TaskTracker

class CompleteHandler private constructor(val target: Any, val payload: Any, val kind: Int) : OnCompleteListener<Any> {
    // payload is widened to Any so the call resolves to the primary constructor
    constructor(target: Any, payload: PendingRequest, kind: Int) : this(target, payload as Any, kind)

    /**
     * Swaps the arguments: the host becomes `target` and the dialog becomes `payload`, with kind
     * 3.
     */
    constructor(dialog: DebugMenuDialog, host: ReviewHost) : this(host, dialog, 3)

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                (target as ErrorHandler).pending.remove(payload as PendingRequest)
            }
            1 -> {
                val registry = target as TaskRegistry
                synchronized(registry.lock) {
                    registry.tasks.remove(payload as PendingRequest)
                }
            }
            2 -> {
                val tracker = target as TaskTracker
                synchronized(tracker.lock) {
                    tracker.tasks.remove(payload as PendingRequest)
                }
            }
            else -> {
                // Failed tasks are ignored; only a successful result is cast and handed to the
                // review flow.
                if (task.isSuccessful) {
                    val reviewManager = (payload as DebugMenuDialog).reviewManager
                    reviewManager.launchReviewFlow(target as ReviewHost, task.result as a_2)
                }
            }
        }
    }
}
