/*
 * Suspension frame for ScheduleMatchCollector.emit. It keeps the value the coroutine resumes with,
 * marks itself as resumed, and calls emit again with null and itself.
 */
package app.fasting.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainStateContinuation extends ContinuationImpl {
        public Object result;
        public int resultFlags;
        public final ScheduleMatchCollector owner;
        public ScheduleMatchCollector type1;

        public MainStateContinuation(ScheduleMatchCollector scheduleMatchCollector, Continuation continuation) {
            super(continuation);
            this.owner = scheduleMatchCollector;
        }

        @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The top bit marks the frame as resumed, so emit can reuse this frame and its saved
            // state.
            this.resultFlags |= 0x80000000;
            return this.owner.emit(null, this);
        }
    }
