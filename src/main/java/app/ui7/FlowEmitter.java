/*
 * Collects flow values and turns each one into a call of action, with kind choosing both how the
 * value is read and what is passed on. emit routes kinds 1 and 3 to emitBoolean and every other
 * kind to emitInt. Each path calls action directly and returns Unit without using the
 * continuation.
 */
package app.ui7;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowEmitter implements FlowCollector {
    public final int kind;
    public final Function1 action;

    public FlowEmitter(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation $continuation) {
        switch (kind) {
            // Int kinds need a Number value. Boolean kinds need a Boolean, and a null there throws
            // NullPointerException on unboxing.
            case 0: return emitInt(((Number) value).intValue(), $continuation);
            case 1: return emitBoolean((Boolean) value);
            case 2: return emitInt(((Number) value).intValue(), $continuation);
            case 3: return emitBoolean((Boolean) value);
            case 4: return emitInt(((Number) value).intValue(), $continuation);
            default: return emitInt(((Number) value).intValue(), $continuation);
        }
    }

    /**
     * Kind 0 hands on the value boxed as an Integer, and kinds 2 and 4 wrap it in an event; for
     * example, kind 2 with 7 gives CalendarScrolled(7). Kind 5 or higher, or a negative kind,
     * gives OnPlanChanged.
     */
    public final Object emitInt(int value, Continuation $continuation) {
        switch (kind) {
            case 0: {
                action.invoke(new Integer(value));
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke(new app.fasting.events.CalendarScrolled(value));
                return Unit.INSTANCE;
            }
            case 4: {
                action.invoke(new mealplan.CountEvent(value));
                return Unit.INSTANCE;
            }
            default: {
                action.invoke(new app.fasting.event.OnPlanChanged(value));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Acts only on false; true returns Unit with no call. Kind 1 sends the fasting
     * ContentScrollStateChanged(false) and kind 3 sends the calendar one.
     */
    public final Object emitBoolean(boolean isScrollDown) {
        switch (kind) {
            case 1: {
                if (!isScrollDown) {
                    action.invoke(new app.fasting.events.ContentScrollStateChanged(false));
                }
                return Unit.INSTANCE;
            }
            default: {
                if (!isScrollDown) {
                    action.invoke(new app.calendar.events.ContentScrollStateChanged(false));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
