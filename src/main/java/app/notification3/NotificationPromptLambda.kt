/*
 * Wraps a NotificationPromptFragment in a no-argument callback whose action is chosen by
 * caseIndex. Index 0 sends a false result and index 1 sends a true result, both returning Unit.
 * Any other index reads the prompt type from the fragment's arguments and returns it, or throws
 * when it is absent.
 */
package app.notification3

import android.os.Build
import android.os.Bundle
import app.lormebex.BundleExtras
import app.reminder.NotificationPromptType
import lambda.LambdaBase
import kotlin.jvm.functions.Function0
import tech.torravel.fastingapp.ui.notification_prompt.NotificationPromptFragment

class NotificationPromptLambda(
    val fragment: NotificationPromptFragment,
    val caseIndex: Int
) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Inside this branch caseIndex is 0, so the inner check always falls to the false
                // result.
                when (caseIndex) {
                    1 -> NotificationPromptFragment.sendResult(fragment, true)
                    else -> NotificationPromptFragment.sendResult(fragment, false)
                }
                Unit
            }
            1 -> {
                when (caseIndex) {
                    1 -> NotificationPromptFragment.sendResult(fragment, true)
                    else -> NotificationPromptFragment.sendResult(fragment, false)
                }
                Unit
            }
            else -> {
                val bundle: Bundle = fragment.requireArguments()
                val sdkInt: Int = Build.VERSION.SDK_INT
                // From API 33 the type is read through BundleExtras. Earlier versions read the
                // serializable stored under arg_prompt_type and cast it.
                val promptType: NotificationPromptType? = if (sdkInt >= 33) {
                    BundleExtras.getPromptType(bundle)
                } else {
                    bundle.getSerializable("arg_prompt_type") as NotificationPromptType?
                }
                // A missing prompt type is raised as an exception naming the type's class rather
                // than returned as null.
                if (promptType == null) {
                    throw NullPointerException("${NotificationPromptType::class.java.name} is null")
                }
                promptType
            }
        }
    }
}
