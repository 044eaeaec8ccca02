/*
 * Runs one of three end-of-animation actions chosen at construction: bolding a text view, showing
 * two upgrade-plan labels, or calling a lambda with the animator. The View constructor takes the
 * mode from the caller, while the lambda constructor fixes it to 2.
 */
package app.onboarding.feedback

import android.animation.Animator
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanView
import spans.setSpanOnText

/**
 * Animator listener whose end action depends on [kind]:
 * 0 makes a text view bold, 1 shows the upgrade plan labels, anything else invokes a callback.
 */
internal class SwitchableAnimatorListener : Animator.AnimatorListener {
    /**
     * Mode selector; any value other than 0 or 1 falls to the lambda branch in onAnimationEnd.
     */
    private val kind: Int
    /**
     * Holds a View for modes 0 and 1, or the lambda otherwise; a mode that mismatches the target
     * fails the cast in onAnimationEnd.
     */
    private val target: Any

    constructor(target: View, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: (Animator) -> Any?) {
        this.kind = 2
        this.target = target
    }

    /**
     * Start, cancel and repeat do nothing for any mode.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (target as TextView).apply {
                    val spannableStr = SpannableString(text)
                    spannableStr.setSpanOnText(text.toString(), StyleSpan(Typeface.BOLD))
                    text = spannableStr
                }
            }
            1 -> {
                (target as UpgradePlanView).apply {
                    binding.tvSave.visibility = View.VISIBLE
                    binding.tvPayEvery.visibility = View.VISIBLE
                }
            }
            else -> {
                // Unchecked cast of the stored lambda, which is invoked with the finished
                // animator.
                @Suppress("UNCHECKED_CAST")
                (target as (Animator) -> Unit).invoke(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
        }
    }
}
