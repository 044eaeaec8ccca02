/*
 * A continuation frame for PlanViewModel.updateVideoProgress. On resume it stores the value, sets
 * the sign bit of flags, and calls that function again with the fixed view model, a null argument
 * and itself.
 */
package app.onboarding.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel;

public final class PlanRestoreContinuation extends ContinuationImpl {

	public Object result;
	public float progress;
	public Object value;
	public int flags;
	public final PlanViewModel viewModel;
	public Object first;
	public Object second;

	public PlanRestoreContinuation(PlanViewModel viewModel, Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.value = value;
		this.flags |= 0x80000000;
		return PlanViewModel.updateVideoProgress(viewModel, null, this);
	}
}
