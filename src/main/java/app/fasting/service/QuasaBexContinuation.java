/*
 * Continuation state for QuasaBexViewModel.calculateRemainingMillis. It holds the resumed result
 * and the state label between suspension points.
 */
package app.fasting.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel;

public final class QuasaBexContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuasaBexViewModel viewModel;

    public QuasaBexContinuation(QuasaBexViewModel quasaBexViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = quasaBexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume. The re-entered function then continues
        // from this continuation instead of starting a fresh call with the value stored in result.
        this.label |= Integer.MIN_VALUE;
        return QuasaBexViewModel.calculateRemainingMillis(this.viewModel, null, this);
    }
}
