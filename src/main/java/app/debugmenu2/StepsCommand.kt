/*
 * A no-argument click action for StepsItem. Kind 0 opens date picking, and any other kind fills
 * storage for the two years up to today.
 */
package app.debugmenu2

import java.time.LocalDate

internal class StepsCommand(
    val owner: StepsItem,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val actions = owner.actions
                actions.pickDate()
            }
            else -> {
                val actions = owner.actions
                val from = LocalDate.now().minusYears(2)
                val to = LocalDate.now()
                actions.fillStorage(fromDate = from, toDate = to)
            }
        }
    }
}
