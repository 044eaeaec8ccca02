package app.ui.effects

import codec.BinaryCodec
import mainscreen.ReloadRemindersJob
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Bound two-argument handler; [variant] selects which handler runs on [receiver]. The other
 * variants wait in EffectFunctionPending.kt until their screens are in the build.
 */
class EffectFunction(val variant: Int, private val receiver: Any) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            25 -> {
                val error = p1 as Throwable
                val model = receiver as MainViewModel
                // The error is reported (the reminders-config tag it went with is not in the tree),
                // and the reload is relaunched every time this handler runs.
                BinaryCodec.report(error)
                model.launch(block = ReloadRemindersJob(model))
                // This is the only branch that returns true.
                return true
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
