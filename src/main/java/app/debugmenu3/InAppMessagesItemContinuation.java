/*
 * Continuation frame for InAppMessagesItem.content. It stores the resume result and the saved
 * locals. On resume it sets the sign bit of resultFlags and calls content again with null
 * arguments, so content restores its state from this frame.
 */
package app.debugmenu3;

import kotlin.coroutines.Continuation;
import menu.DebugMenuBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InAppMessagesItemContinuation extends ContinuationImpl {
   public final InAppMessagesItem owner;
   public Object result;
   public int resultFlags;
   public InAppMessagesItem stateHolder;
   public DebugMenuBuilder scope;

   public InAppMessagesItemContinuation(InAppMessagesItem owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.content(null, null, this);
   }
}
