/*
 * Flow collector that handles values for MainViewModel, with switching_field picking the branch.
 * Case 0 forwards a Boolean to the toast events flow. Case 1 starts a reminder reschedule job for
 * each FastingState. Any other value passes a Map to the view model's launch, wrapped in UserData.
 * Each branch first checks that the collecting coroutine is still active.
 */
package app.fasting.ui2;

import java.util.Map;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import app.notification.NotificationScheduler;
import app.notification.ReschedulePendingJob;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.JobKt;
import fasting.FastingState;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui.effects.EffectFunction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import tech.torravel.fastingapp.ui.main.MainViewModel;

public final class MainViewModelCollector implements FlowCollector {
    public final int switching_field;
    public final MainViewModel viewModel;

    public MainViewModelCollector(MainViewModel mainViewModel, int i) {
        this.switching_field = i;
        this.viewModel = mainViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.switching_field;
        MainViewModel mainViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Throws CancellationException if the collector's job has been cancelled, so no
                // value is handled after cancellation.
                JobKt.ensureActive(continuation.getContext());
                // A value that is not a Boolean fails this cast with ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Object result = mainViewModel.getToastEvents().emit(Boolean.valueOf(booleanValue), continuation);
                // Passes the suspension marker on when emit suspends, and otherwise reports
                // completion with Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                JobKt.ensureActive(continuation.getContext());
                FastingState fastingState2 = (FastingState) obj;
                NotificationScheduler notificationScheduler = mainViewModel.getNotificationScheduler();
                notificationScheduler.getClass();
                // The job runs in the scheduler's scope, not the collector's. So emit returns Unit
                // at once, and the reschedule carries on even if this collection is cancelled. The
                // FastingState itself is not passed to the job.
                BuildersKt.launch(notificationScheduler.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReschedulePendingJob(notificationScheduler));
                return Unit.INSTANCE;
            default:
                JobKt.ensureActive(continuation.getContext());
                Map map = (Map) obj;
                mainViewModel.getClass();
                mainViewModel.launch(false, new EffectFunction(25, mainViewModel), new UserData(mainViewModel, map));
                return Unit.INSTANCE;
        }
    }
}
