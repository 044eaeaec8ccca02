package review

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import tech.torravel.fastingapp.ui.main.MainActivity

/**
 * Launches the in-app review on [activity] once its review request completes; a failed request
 * launches nothing.
 */
class ReviewCompleteListener(val kind: Int, val activity: MainActivity) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            activity.reviewManager.launchReviewFlow(activity, task.result)
        }
    }
}
