/*
 * A continuation frame for FastingPlanCollector.process. It keeps the collector, and has fields
 * for a plan, a user and a current action across suspension. On resume it stores the value, sets
 * the sign bit of flags, and re-enters process with a null argument and itself.
 */
package app.onboarding.ui2;

import app.meal3.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import fasting.FastingPlan;

public final class ActionContinuation extends ContinuationImpl {

	public FastingPlan item;
	public Object result;
	public int flags;
	public final FastingPlanCollector action;
	public User context;
	public FastingPlanCollector currentAction;

	public ActionContinuation(FastingPlanCollector action, Continuation continuation) {
		super(continuation);
		this.action = action;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= 0x80000000;
		return action.process(null, this);
	}
}
