package app.onboarding.ui

import app.semantics.FlowBuilder
import app.semantics.SemanticsReceiver

/**
 * A single shared function that applies FlowBuilder's defaults to the given semantics receiver. It
 * can be passed wherever a (SemanticsReceiver) -> Unit is expected.
 */
object SemanticsInitializer : Function1<SemanticsReceiver, Unit> {
    override fun invoke(receiver: SemanticsReceiver) {
        FlowBuilder.applyDefaults(receiver)
    }
}
