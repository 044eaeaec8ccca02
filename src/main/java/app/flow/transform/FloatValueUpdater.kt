/*
 * Suspendable action that passes its fixed value to owner.setFloat each time it is invoked.
 */
package app.flow.transform

class FloatValueUpdater(private val value: Float, private val owner: StyleSession) {
    suspend operator fun invoke() {
        owner.setFloat(value)
    }
}
