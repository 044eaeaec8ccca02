/*
 * Continuation frame for LegalDebugItem.content that keeps the key, the label, the builder and
 * owner references across a suspension.
 */
package app.debugmenu3;

import kotlin.coroutines.Continuation;
import menu.DebugMenuBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegalDebugItemContinuation extends ContinuationImpl {
   public final LegalDebugItem owner;
   public Object result;
   public int resultFlags;
   public String key;
   public String label;
   public DebugMenuBuilder scope;
   public LegalDebugItem stateHolder;
   public LegalDebugItem stateSource;

   public LegalDebugItemContinuation(LegalDebugItem owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption, so content reads its locals from this frame
      // and ignores the null arguments.
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.content(null, null, this);
   }
}
