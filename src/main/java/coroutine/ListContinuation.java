package coroutine;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

// Continuation of Flow2's collect call; resuming it re-enters collect with this continuation.
public final class ListContinuation extends ContinuationImpl {
  public Collection collectedItems;
  public Object item;
  public Object iterator;
  public Collection resultList;

  // Result passed in on resumption
  public Object result;

  // The continuation's current state
  public int state;

  public Flow2 instance;
  public FlowCollector flowCollector;
  public final Flow2 owner;

  public ListContinuation(
      Flow2 owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  // Marks the call as resumed before running it again.
  @Override
  public final Object invokeSuspend(Object o) {
    this.result = o;
    // Sets the sign bit on top of the saved state, marking this as a resumption rather than a
    // first call.
    state |= 0x80000000;
    // The collector passed here is null, so the re-entered collect must rely on flowCollector and
    // the other saved fields, not its argument.
    return owner.collect(null, this);
  }
}
