package app.mealplan.loader;

import gq.v1_2;
import gq.w1_2;
import kotlin.Unit;

public final class ActionChannel implements ActionSink {
    public ActionChannel() {
        super();
        // When the buffer is full, the oldest event is dropped instead of the sender waiting.
        this.events = w1_2.b(0, 16, fq.h_2.DROP_OLDEST, 1);
    }

    public final Object emit(ListAction event, kotlin.coroutines.Continuation continuation) {
        Object result = this.events.b(event, continuation);
        // Any result other than suspension becomes Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void send(ListAction event) {
        this.events.n(event);
    }

    public final v1_2 events;
}
