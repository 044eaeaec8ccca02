/*
 * Wraps an upstream Flow and, when collected, sends every upstream value through a
 * FastingReminderMapper. That mapper is built around the downstream collector and the
 * ReminderUpdatesFlowProvider. The branch fixed at construction picks the mapper's mode: 0 gives
 * mode 0, and any other value gives mode 1.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowBranchCollector implements Flow {
    public final int branch;
    public final Flow upstream;
    public final ReminderUpdatesFlowProvider transform;

    public FlowBranchCollector(Flow source, ReminderUpdatesFlowProvider provider, int branch) {
        this.branch = branch;
        upstream = source;
        transform = provider;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = branch;
        Flow upstream = this.upstream;
        ReminderUpdatesFlowProvider transform = this.transform;
        // Each collect call builds its own mapper, so separate collections share only the upstream
        // and the provider. For example, branch 3 falls to default and uses mode 1.
        switch (i) {
            case 0:
                Object firstCollected = upstream.collect(new FastingReminderMapper(flowCollector, transform, 0), continuation);
                // If upstream collection suspends, COROUTINE_SUSPENDED is passed straight back to
                // the caller; any other return means collection finished and is reported as Unit.
                return firstCollected == CoroutineSingletons.COROUTINE_SUSPENDED ? firstCollected : Unit.INSTANCE;
            default:
                Object otherCollected = upstream.collect(new FastingReminderMapper(flowCollector, transform, 1), continuation);
                return otherCollected == CoroutineSingletons.COROUTINE_SUSPENDED ? otherCollected : Unit.INSTANCE;
        }
    }
}
