package app.insights4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel;

public final class TriggerInsightPairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final InsightTriggerViewModel viewModel;
    public final String firstKey;
    public final String secondKey;

    public TriggerInsightPairCoroutine(InsightTriggerViewModel insightTriggerViewModel, String str, String str2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = insightTriggerViewModel;
        this.firstKey = str;
        this.secondKey = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The received argument is ignored; only the view model and both keys carry over.
        return new TriggerInsightPairCoroutine(this.viewModel, this.firstKey, this.secondKey, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TriggerInsightPairCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The left operand is a String, so '-' is appended as a character, not its numeric code:
        // "fast" and "end" give "fast-end". A null key appears as the text "null".
        String str = this.firstKey + '-' + this.secondKey;
        InsightTriggerViewModel.enqueueSendTrigger(this.viewModel, str);
        return Unit.INSTANCE;
    }
}
