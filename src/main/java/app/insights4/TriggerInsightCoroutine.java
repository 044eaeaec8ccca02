package app.insights4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel;

public final class TriggerInsightCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final InsightTriggerViewModel viewModel;
    public final String trigger;

    public TriggerInsightCoroutine(InsightTriggerViewModel insightTriggerViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = insightTriggerViewModel;
        this.trigger = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The received argument is ignored; the copy carries the view model and trigger, so every
        // run is independent.
        return new TriggerInsightCoroutine(this.viewModel, this.trigger, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TriggerInsightCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The trigger string is sent exactly as given, with no joining or trimming.
        InsightTriggerViewModel.enqueueSendTrigger(this.viewModel, this.trigger);
        return Unit.INSTANCE;
    }
}
