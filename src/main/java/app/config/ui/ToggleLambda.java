/*
 * Inverts the Boolean held in an ObjectNode's expanded MutableState each time it is invoked. Both
 * kind branches read and flip that state in the same way.
 */
package app.config.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tree.ObjectNode;
import androidx.compose.runtime.MutableState;

public final class ToggleLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ObjectNode state;
    public final int kind;

    public ToggleLambda(ObjectNode state, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    private final void toggle$0() {
        MutableState valueRef = state.getExpanded();
        // Unboxing the stored value needs a non-null Boolean. A null value would throw a
        // NullPointerException here.
        boolean value = (Boolean) valueRef.getValue();
        // The new value goes through setValue, so true becomes false and false becomes true for
        // every reader of the state.
        valueRef.setValue(value ? false : true);
    }

    private final void toggle$1() {
        MutableState valueRef = state.getExpanded();
        boolean value = (Boolean) valueRef.getValue();
        valueRef.setValue(value ? false : true);
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            toggle$0();
        } else {
            toggle$1();
        }
        return Unit.INSTANCE;
    }
}
