package app.meal2

import android.animation.Animator
import android.text.Annotation
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment
import weltevio.jobs.creatingBStartJob

/**
 * ActionLambda's kinds whose screens are in the build while the hub is still out (moved whole
 * from it); they move back into it when the hub compiles.
 */
class ActionLambdaPart(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            9 -> {
                value as Animator
                val tag = target as CreatingBFragment
                val model = tag.creatingViewModel
                // The flag is set before the job launches, so the job already sees the animation
                // as finished.
                model.animationFinished = true
                model.launch(block = { creatingBStartJob(model) })
                Unit
            }
            10 -> {
                val it = value as Annotation
                val tag = target as AppCompatTextView
                // The annotation is not read. This yields null when the view has no context.
                tag.context?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.primary_text)) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
