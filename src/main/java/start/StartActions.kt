package start

import android.content.DialogInterface
import startscreen.StartEvent
import tech.torravel.fastingapp.ui.start.StartActivity

/**
 * StartActivity's lambdas; [kind] selects which. Kind 1 is the error dialog's retry button (the
 * dialog closes itself on the click): it runs the start checks again with StartEvent.CheckDeeplink,
 * the event that waits for the deferred deep link and goes on with it or with the onboarding flow.
 */
internal class StartActions(
    val activity: StartActivity,
    val kind: Int,
) : Function2<DialogInterface, Int, Unit> {

    override fun invoke(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> {
                activity.viewModel.sendEvent(StartEvent.CheckDeeplink)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
