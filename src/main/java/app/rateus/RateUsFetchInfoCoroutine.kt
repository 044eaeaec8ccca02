/*
 * Requests ReviewInfo from the view model's review manager through the Play Core suspending
 * extension, so a failure is thrown to whoever awaits the result.
 */
package app.rateus

import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.rate_us.RateUsViewModel

class RateUsFetchInfoCoroutine(
    val model: RateUsViewModel
) : suspend (CoroutineScope) -> ReviewInfo {
    override suspend fun invoke(scope: CoroutineScope): ReviewInfo =
        model.reviewManager.requestReview()
}
