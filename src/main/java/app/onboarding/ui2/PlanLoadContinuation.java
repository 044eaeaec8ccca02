/*
 * A continuation frame for PlanViewModel.onPlanSelected. On resume it stores the value, sets the
 * sign bit of flags, and re-enters that function with null arguments and itself. Its view model
 * reference and plan state fields are not touched here.
 */
package app.onboarding.ui2;

import app.state4.ReducerBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel;

public final class PlanLoadContinuation extends ContinuationImpl {

	public int flags;
	public final PlanViewModel viewModel;
	public PlanViewModel viewModelRef;
	public ReducerBase planState;
	public Object value;

	public PlanLoadContinuation(PlanViewModel viewModel, Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.value = value;
		this.flags |= 0x80000000;
		return PlanViewModel.onPlanSelected(viewModel, null, null, this);
	}
}
