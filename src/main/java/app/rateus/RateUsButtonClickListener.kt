/*
 * Handles clicks on the rate-us dialog's buttons, reading the rating or feedback text from the
 * binding and handing the work to view-model coroutines. A submitted rating first bumps the launch
 * count, then either requests the in-app review for high ratings or opens the NPS feedback popup
 * for low ones.
 */
package app.rateus

import android.view.View
import analytics.AnalyticsTracker
import feedback.FeedbackType
import app.download.Priority
import app.message.NpsDestination
import app.shared.AppUtils
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog

/**
 * Rate-us dialog buttons: 0 closes the dialog, 1 submits the rating, any other value sends the feedback text.
 */
class RateUsButtonClickListener(
    val dialog: RateUsDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.analyticsTracker.track("feedback__close__click")
                dialog.dismiss()
            }
            1 -> with(dialog) {
                val rating = binding.ratingBar.rating
                // Runs before the rating split, so both high and low ratings count as a launch.
                viewModel.launch(block = RateUsAwaitCoroutine(viewModel))
                // A rating of 4.0 or above, such as 4.5, takes the review path, while 3.5 falls to
                // the feedback path.
                if (rating >= 4) {
                    analyticsTracker.track(
                        eventName = "rate_app__status__update",
                        params = mapOf("like" to true),
                        true,
                    )
                    // The dialog is not dismissed in this branch; RateUsRequestCoroutine emits the
                    // awaited review info to the view model's events instead.
                    viewModel.launch(true, block = RateUsRequestCoroutine(viewModel))
                } else {
                    analyticsTracker.track(
                        eventName = "rate_app__status__update",
                        params = mapOf("like" to false),
                        true,
                    )
                    analyticsTracker.track("feedback__screen__load")
                    popupManager.dispatchStrategy(
                        NpsDestination(
                            args = AppUtils.createRatingArgs(
                                feedbackType = FeedbackType.RATE_US,
                                rating = rating,
                                sessionNumber = viewModel.rateUsShowCount.value
                            ),
                            importance = Priority.HIGH
                        ).withFallback(popupStrategyComponentsProvider)
                    )
                    dismiss()
                }
            }
            else -> with(dialog.binding) {
                val feedbackText = etFeedback.text?.toString()
                // A null text skips both tracking and submission, while an empty string is still
                // sent.
                if (feedbackText != null) {
                    dialog.analyticsTracker.track(
                        eventName = "feedback__send__click",
                        params = mapOf("feedback_text" to feedbackText),
                    )
                    val viewModel = dialog.viewModel
                    viewModel.launch(true) { viewModel.submitFeedback(feedbackText) }
                }
            }
        }
    }
}

/**
 * Sending immediately defaults to false; the rating events pass true as the third argument.
 */
private fun AnalyticsTracker.track(eventName: String, params: Map<String, Any?>? = null, sendImmediately: Boolean = false) =
    trackEvent(eventName, params, sendImmediately)
