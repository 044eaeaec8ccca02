package app.dispatch4;

import androidx.compose.runtime.State;
import w0.o1_2;
import androidx.compose.runtime.SnapshotStateKt;
import app.dispatch6.l_2;

public final class ValueStateHolder {
    public State state;

    public final State resolveState() {
        State result;
        l_2 emojiCompat = l_2.a();
        // When b() reports 1 the state is a fixed true with no callback. Otherwise an observable
        // false is registered to be switched later.
        if (emojiCompat.b() == 1) {
            result = new ConstantState(true);
        } else {
            // Starts as false and is switched once the init callback fires.
            result = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            emojiCompat.h(new ReapplyFilterTask((o1_2) result, this));
        }
        return result;
    }
}
