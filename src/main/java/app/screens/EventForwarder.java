/*
 * Flow collector that turns each emitted value into an action for a ReducerBase. The kind chosen
 * at construction decides how emit casts the value and which action type wraps it: 0 expects a
 * String, 1 a Prompt, 2 a Boolean and any other kind a List. Every branch checks the coroutine
 * context through CoroutineUtils.ensureActive before dispatching, then returns Unit.
 */
package app.screens;

import app.auth.ReducerLambda;
import app.course.cache.CourseActionHandler;
import app.prompt.Prompt;
import app.state2.StateChangeLambda;
import app.state4.ReducerBase;
import animation2.ListStateFunction;
import jobs.CoroutineUtils;
import continuation.Continuation;
import flow.FlowCollector;

import java.util.List;

import kotlin.Unit;

public final class EventForwarder implements FlowCollector {
    /**
     * Fixed per instance, so one forwarder handles one value type.
     */
    public final int kind;
    public final ReducerBase collector;

    public EventForwarder(ReducerBase collector, int kind) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        ReducerBase collector = this.collector;
        switch (kind) {
            case 0: {
                CoroutineUtils.ensureActive(continuation.getContext());
                String text = (String) value;
                collector.dispatch(new CourseActionHandler(text, 3));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineUtils.ensureActive(continuation.getContext());
                Prompt prompt = (Prompt) value;
                collector.dispatch(new ReducerLambda(10, prompt));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineUtils.ensureActive(continuation.getContext());
                // Unboxing means a null emission throws NullPointerException here. A value of the
                // wrong type throws ClassCastException in any branch.
                boolean booleanValue = (Boolean) value;
                collector.dispatch(new StateChangeLambda(6, booleanValue));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineUtils.ensureActive(continuation.getContext());
                List list = (List) value;
                collector.dispatch(new ListStateFunction(14, list));
                return Unit.INSTANCE;
            }
        }
    }
}
