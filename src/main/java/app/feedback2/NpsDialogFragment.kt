/*
 * Runs a three-step survey on one layout by toggling the visibility of the rate, feedback and
 * email sections. currentScene holds the current step, and onAction moves it forward, storing the
 * rating and comment in the view model's feedback one copy at a time. The last step validates the
 * e-mail, tracks the submit, launches the send and sets currentScene to null. Subclasses supply
 * the view model, the navigation flag and event tracking.
 */
package app.feedback2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.feedback.NpsDialogBinding
import app.ui.listeners.CheckedChangeListener
import app.sync4.EmailValidator
import basedialog.ViewBindingDialog
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nps.NpsViewModel

/**
 * Stand-in (the tree shows only its subclass NpsDialog and the pending listeners that call it): the
 * NPS survey dialog. Rate 1-10 on the score bar, then a comment, then an optional e-mail with the
 * consent to be contacted; the last step hands the feedback to the send worker.
 */
abstract class NpsDialogFragment : ViewBindingDialog<NpsDialogBinding>() {

    abstract fun getNpsViewModel(): NpsViewModel

    val viewModel: NpsViewModel get() = getNpsViewModel()

    abstract fun isNavigable(): Boolean

    abstract fun trackEvent(event: String, params: HashMap<String, Any?>?)

    /**
     * Starts at RATE and becomes null once the e-mail step is submitted. onViewCreated maps null
     * back to RATE if the view is recreated.
     */
    var currentScene: NpsScene? = NpsScene.RATE

    open fun onScoreChanged(npsDay: Int, score: Int) {
        viewModel.updateFeedback(viewModel.feedback.copy(rating = score))
        // A score of 0 means nothing is rated, so the action button stays disabled until a
        // positive score arrives.
        binding.btnAction.isEnabled = score > 0
    }

    open fun onRateScreenLoad(npsDay: Int) {
        trackEvent("nps_rate__screen__load", buildEventProperties(viewModel.feedback.rating, npsDay))
    }

    override fun createBinding(container: ViewGroup?): NpsDialogBinding =
        NpsDialogBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each value received on scoreChannel is used as the NPS day and logs one rate-screen
            // load event carrying the current rating.
            viewModel.scoreChannel.receiveAsFlow().collect { onRateScreenLoad(it) }
        }
        // The listener passes feedback.period as the NPS day, which is the same value onAction
        // sends as nps_day.
        binding.scoreBar.ratingChangeListener = { onScoreChanged(viewModel.feedback.period, it) }
        binding.checkSendFeedback.setOnCheckedChangeListener(CheckedChangeListener(4, this))
        binding.btnAction.setOnClickListener { onAction() }
        showScene(currentScene ?: NpsScene.RATE, false)
    }

    fun showScene(scene: NpsScene, animate: Boolean) {
        binding.layoutRate.visibility = if (scene == NpsScene.RATE) View.VISIBLE else View.GONE
        binding.layoutFeedback.visibility = if (scene == NpsScene.FEEDBACK) View.VISIBLE else View.GONE
        binding.layoutEmail.visibility = if (scene == NpsScene.EMAIL) View.VISIBLE else View.GONE
        binding.tvEmailError.visibility = View.GONE
        // On the rate step the button follows the stored rating, so it stays enabled on return
        // once a rating is set. On the other steps it is always enabled.
        binding.btnAction.isEnabled = scene != NpsScene.RATE || viewModel.feedback.rating > 0
    }

    private fun onAction() {
        val feedback = viewModel.feedback
        val nextScene = when (currentScene) {
            NpsScene.RATE -> NpsScene.FEEDBACK
            NpsScene.FEEDBACK -> {
                val text = binding.etFeedback.text.toString()
                viewModel.updateFeedback(feedback.copy(message = text))
                val props = buildEventProperties(feedback.rating, feedback.period)
                props["feedback_text"] = text
                trackEvent("nps_feedback__submit__click", props)
                NpsScene.EMAIL
            }
            else -> {
                val email = binding.etEmail.text.toString()
                // An empty e-mail is allowed and means none was left. Only a non-empty invalid
                // address shows the error and keeps the dialog on this step.
                if (email.isNotEmpty() && !EmailValidator.isValidEmail(email)) {
                    binding.tvEmailError.visibility = View.VISIBLE
                    return
                }
                val props = buildEventProperties(feedback.rating, feedback.period)
                props["email_left"] = email.isNotEmpty()
                trackEvent("nps_thanks_email__submit__click", props)
                viewModel.launch { viewModel.sendFeedbackEmail(email.takeIf { it.isNotEmpty() }) }
                // Returning null clears currentScene and skips showScene, so no section changes
                // after the send starts.
                null
            }
        }
        currentScene = nextScene
        if (nextScene != null) showScene(nextScene, true)
    }

    companion object {
        fun buildEventProperties(rating: Int, npsDay: Int): HashMap<String, Any?> =
            hashMapOf("score" to rating, "nps_day" to npsDay)
    }
}
