/*
 * One-shot suspend lambda that copies a BodyStatusState into two Compose states. create copies the
 * fields with a new continuation, and invoke runs the copy at once without suspending.
 * selectedState receives activeStatus and pendingState receives the body status at currentPage.
 */
package app.bodystatus2;

import cn.SuspendLambda;

import an.Continuation;

import bn.CoroutineSingletons;

import app.bodystatus3.BodyStatus;
import app.bodystatus3.BodyStatusState;

import coroutine.core.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w0.MutableState;

public final class SelectionSync extends SuspendLambda implements Function2 {
    public final BodyStatusState params;
    public final MutableState pendingState;
    public final MutableState selectedState;

    public SelectionSync(MutableState selectedState, BodyStatusState bodyStatusState, MutableState pendingState, Continuation continuation) {
        super(2, continuation);
        this.selectedState = selectedState;
        this.params = bodyStatusState;
        this.pendingState = pendingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionSync(this.selectedState, this.params, this.pendingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionSync) create((i0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        this.selectedState.setValue(this.params.activeStatus);
        // currentPage is used as a list index into BodyStatus.getEntries(), so any value outside
        // the list's range throws.
        this.pendingState.setValue(BodyStatus.getEntries().get(this.params.currentPage));
        return Unit.INSTANCE;
    }
}
