package app.hydration3

import app.courses.NavCommand
import app.courses.ShowErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters or maps each collected value according to [kind] before passing it on to [next].
 * Kind 2 (the courses' ShowErrorState effects as errors, which the insights tab collects through InsightsStepCollector)
 * is here; the other kinds wait in KindedCollectorPending until their callers compile.
 */
class KindedCollector(private val next: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Every branch but 0 casts without checking, so a value of another type throws instead of
     * being dropped; null throws unless the cast is nullable.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> next.emit((value as NavCommand).let { if (it is ShowErrorState) it.appError else null })
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
