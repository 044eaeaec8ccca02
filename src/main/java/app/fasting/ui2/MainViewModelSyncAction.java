/*
 * Suspend lambda that takes a CoroutineScope and starts, inside that scope, a child coroutine that
 * collects the allow-reminder-popup flag from the view model's config into its event channel.
 * invoke builds a fresh instance through create, which stores the scope in collectedValue, and
 * then runs the body. The body launches the child and returns Unit without waiting for it.
 */
package app.fasting.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import tech.torravel.fastingapp.ui.main.MainViewModel;

public final class MainViewModelSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collectedValue;
    public final MainViewModel viewModel;

    public MainViewModelSyncAction(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MainViewModelSyncAction mainViewModelSyncAction = new MainViewModelSyncAction(this.viewModel, continuation);
        // Each run gets its own instance, so the scope given to one call is never seen by another.
        mainViewModelSyncAction.collectedValue = obj;
        return mainViewModelSyncAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        MainViewModelSyncAction mainViewModelSyncAction = (MainViewModelSyncAction) create(coroutineScope, continuation);
        // Unit is the initial resume value; the body does not use it.
        return mainViewModelSyncAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was started with a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        // The coroutine is launched in the given scope, so cancelling that scope also stops the
        // collection.
        BuildersKt.launch((CoroutineScope) this.collectedValue, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FlowCollectCoroutine(AllowReminderPopupFlagKt.allowReminderPopupFlag(this.viewModel.getNeedToShowAllowReminderPopup().getGetAllowReminderPopupConfig().getConfig()), false, this.viewModel.getEventChannel()).run(continuation));
        return Unit.INSTANCE;
    }
}
