/*
 * A suspend function object that collects its source flow into a ReminderStepRunner, built from
 * the given FlowCollector and the value 22.
 */
package weightin

import collectors.ReminderStepRunner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReminderFlowCollector(val collector: Flow<Any?>) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(fn: FlowCollector<Any?>) {
        collector.collect(ReminderStepRunner(fn, 22))
    }

}
