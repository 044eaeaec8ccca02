/*
 * Takes each value passed to b and turns it into a reduce call on the held DashboardViewModel with
 * the held ReducerBase, with kind choosing how the value is read. Kind 0 treats the value as a
 * Boolean and passes it to a FastingStateCalculator. Any other kind expects a List and builds a
 * DashboardStartCoroutine from the view model. Both paths return Unit.INSTANCE after
 * reduce$default returns.
 */
package app.dashboard;

import app.state4.ReducerBase;
import app.state4.ViewModelHelper;
import fasting2.FastingStateCalculator;
import java.util.List;
import kotlin.Unit;
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel;

public final class DashboardFlowCollector implements gq.j_2 {
    public final DashboardViewModel viewModel;
    public final ReducerBase state;
    public final int kind;

    public DashboardFlowCollector(DashboardViewModel dashboardViewModel, ReducerBase stateBase, int i) {
        this.kind = i;
        this.viewModel = dashboardViewModel;
        this.state = stateBase;
    }

    @Override
    public final Object b(Object it, an.c_2 continuation) {
        DashboardViewModel it2 = this.viewModel;
        switch (this.kind) {
            case 0:
                dq.l0_2.x0(continuation.g());
                Object value = it;
                // A non-Boolean value throws ClassCastException, and a null one throws
                // NullPointerException on unboxing.
                boolean z = ((Boolean) value).booleanValue();
                ReducerBase reducer = this.state;

                // getClass() on a null view model throws NullPointerException before reduce runs.
                it2.getClass();
                ViewModelHelper.reduce$default(it2, reducer, null, false, null, new FastingStateCalculator(z, null, 7), 7);
                return Unit.INSTANCE;
            default:
                dq.l0_2.x0(continuation.g());
                value = it;
                // The cast throws ClassCastException for a non-List value, so a wrong emission
                // fails before reduce is reached.
                List plans = (List) value;
                reducer = this.state;

                it2.getClass();
                ViewModelHelper.reduce$default(it2, reducer, null, false, null, new DashboardStartCoroutine(it2, true, false, null), 7);
                return Unit.INSTANCE;
        }
    }
}
