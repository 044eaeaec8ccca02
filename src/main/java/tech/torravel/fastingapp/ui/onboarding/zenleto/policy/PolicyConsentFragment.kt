/*
 * Builds the policy consent screen. The check control reports changes to a CheckedChangeListener
 * bound to this fragment. The policy text comes from a string resource whose Annotation spans are
 * turned into styles. Each annotation is mapped through ActionLambdaPart, and only those that map
 * to a span are styled. Those keyed "action" also get a ClickableAnnotationSpan that sends taps to
 * EventDispatchFunctionPart. The top inset is dropped from the padding.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.policy

import android.os.Bundle
import android.text.Annotation
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PolicyConsentBinding
import restrictions.OnboardingBindingFragment
import fasteasy.dailyburn.fastingtracker.R
import app.insights.EventDispatchFunctionPart
import app.ui.listeners.CheckedChangeListener
import app.spans.ClickableAnnotationSpan
import app.meal2.ActionLambdaPart

class PolicyConsentFragment : OnboardingBindingFragment<PolicyConsentBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rbAgreed.setOnCheckedChangeListener(CheckedChangeListener(1, this))

        val textView = binding.tvPolicyLinks
        // 0 is fully transparent, so tapping a link shows no highlight behind it.
        textView.highlightColor = 0
        val annotationStyles = ActionLambdaPart(10, textView)
        val clickListener = EventDispatchFunctionPart(14, this)

        // Styles the annotated parts of the text; "action" annotations also become clickable
        val text = textView.context.getText(R.string.policy_consent_privacy_policy)
        // getText keeps the resource's annotation tags as Annotation spans, and the spannable copy
        // lets new spans be added next to them.
        val string = SpannableString.valueOf(text)
        // Collects every Annotation across the whole text.
        val spans = string.getSpans(0, string.length, Annotation::class.java)
        for (annotation in spans) {
            val spanStart = string.getSpanStart(annotation)
            val spanEnd = string.getSpanEnd(annotation)
            // A null result skips the annotation entirely, even when its key is "action".
            val span = annotationStyles.invoke(annotation) as ParcelableSpan?
            if (span != null) {
                // Only the key is checked; the annotation itself is handed to the click span with
                // the listener.
                if (annotation.key == "action") {
                    val clickSpan = ClickableAnnotationSpan(clickListener, annotation)
                    // A TextView does not pass taps to clickable spans without a
                    // LinkMovementMethod; it is set only when at least one styled action
                    // annotation exists.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    // The click span and the style span cover the same range; an annotation over
                    // characters 10 to 24 gets both on [10, 24).
                    string.setSpan(clickSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                string.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Assigned after the loop, so the view gets the text with all spans in place.
        textView.text = string
    }

    override fun createBinding(container: ViewGroup?): PolicyConsentBinding {
        val inflater = layoutInflater
        // Inflates the binding through its generated static inflate method
        return if (container == null) {
            PolicyConsentBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as PolicyConsentBinding
        } else {
            // attachToParent is false, so the view is not added to the container here.
            PolicyConsentBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as PolicyConsentBinding
        }
    }

    /**
     * The top inset is discarded; no child receives it.
     */
    override fun setContentPadding(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPadding(start, 0, end, bottom)
    }
}
