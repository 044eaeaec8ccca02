/*
 * TabAction carrying a single PriorityHolder under the name popupStrategy.
 */
package app.dashboard2

import app.download.PriorityHolder

data class EnqueuePopup(
    val popupStrategy: PriorityHolder,
) : TabAction()
