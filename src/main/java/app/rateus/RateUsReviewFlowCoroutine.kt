/*
 * Launches the Play in-app review flow for the given ReviewInfo on the dialog's activity, and once
 * that suspending call returns, dismisses the dialog if one exists.
 */
package app.rateus

import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog

class RateUsReviewFlowCoroutine(
    val dialog: RateUsDialog,
    val reviewInfo: ReviewInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.reviewManager.launchReview(dialog.requireActivity(), reviewInfo)
        dialog.dialog?.dismiss()
    }
}
