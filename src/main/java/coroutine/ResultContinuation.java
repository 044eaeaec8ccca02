package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of the suspending call in GetNeedToShowOnBoardingPlanInteractor; resuming it
// re-enters that call with this continuation.
public final class ResultContinuation extends ContinuationImpl {
  public final GetNeedToShowOnBoardingPlanInteractor owner;

  public GetNeedToShowOnBoardingPlanInteractor stateOwner;

  // The continuation's current state
  public int state;

  // Result passed in on resumption
  public Object result;

  public ResultContinuation(
      GetNeedToShowOnBoardingPlanInteractor owner,
      Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  // Marks the call as resumed before running it again.
  @Override
  public final Object invokeSuspend(Object o) {
    this.result = o;
    // Sets the sign bit on top of the saved state, so the re-entered call sees a resumed
    // continuation rather than a fresh first call.
    state |= 0x80000000;
    return owner.invoke(this);
  }
}
