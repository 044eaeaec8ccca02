/*
 * FlowCollector that writes each emission into one DebugMenuViewModel state holder, picked by
 * kind. Kind 0 stores a date and step-count pair, kind 1 an int, kind 2 a numeric string, and any
 * other kind a DebugSettingsState built from a User.
 */
package debugmenu;

import java.time.LocalDate;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.meal3.DailySteps;
import app.meal3.User;
import app.debugmenu.prefs.DebugSettingsState;
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel;

public final class DebugStateCollector implements FlowCollector {
    public final int kind;
    public final DebugMenuViewModel viewModel;

    public DebugStateCollector(DebugMenuViewModel debugMenuViewModel, int kind) {
        this.kind = kind;
        this.viewModel = debugMenuViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // ensureActive throws CancellationException when the collecting job is cancelled,
                // so a cancelled collection writes nothing.
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                DailySteps dailySteps = (DailySteps) obj;
                LocalDate today = (LocalDate) this.viewModel.todayDateState.getValue();
                // A null DailySteps counts as 0 steps. The date comes from the current
                // todayDateState, not from the emission.
                int steps = dailySteps != null ? dailySteps.getSteps() : 0;
                this.viewModel.dateAndCountState.setValue(new Pair(today, new Integer(steps)));
                return Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                // The value is unboxed with intValue, so a non-integer Number is truncated, for
                // example 3.9 becomes 3.
                final int intValue = ((Number) obj).intValue();
                this.viewModel.intState.setValue(new Integer(intValue));
                return Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                // Stores the decimal string of the int value, for example 42 becomes "42" and 3.9
                // becomes "3".
                this.viewModel.stringState.setValue(String.valueOf(((Number) obj).intValue()));
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                User user = (User) obj;
                // Expects a non-null User; its id and paid flag become a new DebugSettingsState.
                this.viewModel.settingsState.setValue(new DebugSettingsState(user.getId(), user.isPaid()));
                return Unit.INSTANCE;
        }
    }
}
