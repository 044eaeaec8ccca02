/*
 * Suspending callback that sends ManageSubscriptionEvent to the view model of the dialog it was
 * built with.
 */
package app.lordetec

import app.web.links.ManageSubscriptionEvent
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionDialog

public class ManageSubscriptionEventLambda(
  private val dialog: ManageSubscriptionDialog
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(it: CoroutineScope) {
    // The view model is read at each call, and the scope argument goes unused.
    dialog.viewModel.value.sendEvent(ManageSubscriptionEvent)
  }
}
