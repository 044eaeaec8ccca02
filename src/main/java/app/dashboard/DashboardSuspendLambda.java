/*
 * Runs one of two three-argument suspend lambdas over a DashboardViewModel, with kind choosing
 * which. h copies its arguments into a new instance of the same kind and runs u at once. Kind 0
 * reduces the given ReducerBase with a FastingStateCalculator built from the flag. Kind 1 turns
 * the user's weight into a goal weight in the user's measurement system, or -1.0 when there is
 * none.
 */
package app.dashboard;

import app.core2.WeightUnit;
import app.meal3.User;
import app.state4.ReducerBase;
import app.state4.ViewModelHelper;
import fasting2.FastingStateCalculator;
import kotlin.Unit;
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel;

public final class DashboardSuspendLambda extends cn.i_2 implements jn.l_2 {
    /**
     * Boolean argument of h. For kind 1, false forces the result to -1.0.
     */
    public boolean enabled;
    /**
     * Holds the ReducerBase for kind 0 and a nullable User for kind 1.
     */
    public Object input;
    public final DashboardViewModel viewModel;
    public final int kind;

    public DashboardSuspendLambda(DashboardViewModel viewModel, an.c_2 completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        DashboardSuspendLambda dashboardSuspendLambda;
        switch (this.kind) {
            case 0:
                // Kind 0 takes the reducer first and the flag second. Kind 1 below takes them the
                // other way round: flag first, then User.
                ReducerBase reducer = (ReducerBase) obj;
                boolean z = ((Boolean) obj2).booleanValue();
                // A fresh instance per call keeps input and enabled from being shared between
                // calls.
                dashboardSuspendLambda = new DashboardSuspendLambda(this.viewModel, (an.c_2) obj3, 0);
                dashboardSuspendLambda.input = reducer;
                dashboardSuspendLambda.enabled = z;
                // u is called with Unit.a straight away, so h returns u's result.
                return dashboardSuspendLambda.u(Unit.a);
            default:
                boolean z2 = ((Boolean) obj).booleanValue();
                User user = (User) obj2;
                dashboardSuspendLambda = new DashboardSuspendLambda(this.viewModel, (an.c_2) obj3, 1);
                dashboardSuspendLambda.enabled = z2;
                dashboardSuspendLambda.input = user;
                return dashboardSuspendLambda.u(Unit.a);
        }
    }

    @Override
    public final Object u(Object result) {
        Double d;
        DashboardViewModel it = this.viewModel;
        switch (this.kind) {
            case 0:
                bn.a_2 coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
                bd.b_2.B(result);
                ReducerBase reducer = (ReducerBase) this.input;
                boolean z = this.enabled;
                it.getClass();
                ViewModelHelper.reduce$default(it, reducer, null, false, null, new FastingStateCalculator(z, null, 8), 7);
                return Unit.a;
            default:
                coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
                bd.b_2.B(result);
                boolean enabled = this.enabled;
                User user = (User) this.input;

                // A null user leaves no weight.
                if (user != null) {
                    d = user.getWeightOrDefault();
                } else {
                    d = null;
                }

                // A disabled flag discards any weight, so the result becomes -1.0.
                if (!enabled) {
                    d = null;
                }

                // Weight is stored in kilograms; convert for non-metric users.
                Double goalWeight;
                if (app.ui5.AppUtils.isMetricSystem(it.getMeasurementSystem(), false)) {
                    goalWeight = d;
                } else if (d != null) {
                    goalWeight = WeightUnit.KILOGRAM.toPound(d.doubleValue());
                } else {
                    goalWeight = null;
                }

                double doubleValue;
                if (goalWeight != null) {
                    doubleValue = goalWeight.doubleValue();
                } else {
                    // -1.0 marks a missing weight. For example, a null user, enabled false or a
                    // null from getWeightOrDefault all return -1.0.
                    doubleValue = -1.0d;
                }

                // The value is returned to the caller directly; kind 1 makes no reduce call.
                return new Double(doubleValue);
        }
    }
}
