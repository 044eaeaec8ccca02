/*
 * A coroutine body that joins two keys into one trigger string and hands it to
 * InsightTriggerViewModel.enqueueSendTrigger, ending with Unit.a without suspending.
 */
package app.insights4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel;

public final class TriggerInsightPairCoroutine extends cn.i_2 implements Function2 {
    public final InsightTriggerViewModel viewModel;
    public final String firstKey;
    public final String secondKey;

    public TriggerInsightPairCoroutine(InsightTriggerViewModel insightTriggerViewModel, String str, String str2, an.c_2 continuation) {
        super(2, continuation);
        this.viewModel = insightTriggerViewModel;
        this.firstKey = str;
        this.secondKey = str2;
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        // A fresh instance per continuation carries over the view model and both keys; the
        // received value is ignored.
        return new TriggerInsightPairCoroutine(this.viewModel, this.firstKey, this.secondKey, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((TriggerInsightPairCoroutine) s((dq.i0_2) obj, (an.c_2) obj2)).u(Unit.a);
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        // Keys are joined by a hyphen, so "a" and "b" give "a-b"; a null key is written as "null"
        // by Java string concatenation.
        String str = this.firstKey + '-' + this.secondKey;
        InsightTriggerViewModel.enqueueSendTrigger(this.viewModel, str);
        return Unit.a;
    }
}
