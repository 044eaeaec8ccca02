package start

import android.content.DialogInterface
import startscreen.StartEvent
import tech.torravel.fastingapp.ui.start.StartActivity

/**
 * StartActivity's lambdas; [kind] selects which. Kind 1 is the error dialog's retry button (the
 * dialog closes itself on the click): it runs the start checks again with StartEvent.Effect, which
 * goes on to main for a signed-in user and to the deferred deep link or the onboarding flow else.
 */
internal class StartActions(
    val activity: StartActivity,
    val kind: Int,
) : Function2<DialogInterface, Int, Unit> {

    override fun invoke(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> {
                activity.viewModel.sendEvent(StartEvent.Effect)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
