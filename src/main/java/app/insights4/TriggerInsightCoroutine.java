/*
 * A coroutine body that hands its trigger string to InsightTriggerViewModel.enqueueSendTrigger
 * once per run and ends with Unit.a without suspending.
 */
package app.insights4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel;

public final class TriggerInsightCoroutine extends cn.i_2 implements Function2 {
    public final InsightTriggerViewModel viewModel;
    public final String trigger;

    public TriggerInsightCoroutine(InsightTriggerViewModel insightTriggerViewModel, String str, an.c_2 continuation) {
        super(2, continuation);
        this.viewModel = insightTriggerViewModel;
        this.trigger = str;
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        // A fresh instance per continuation carries over the view model and trigger; the received
        // value is not used.
        return new TriggerInsightCoroutine(this.viewModel, this.trigger, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The first argument must be a dq.i0_2 or this cast throws ClassCastException.
        return ((TriggerInsightCoroutine) s((dq.i0_2) obj, (an.c_2) obj2)).u(Unit.a);
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        InsightTriggerViewModel.enqueueSendTrigger(this.viewModel, this.trigger);
        return Unit.a;
    }
}
