/*
 * Continuation frame for LegalPopupItem.content. On resume it sets the sign bit of resultFlags and
 * calls content again with null arguments.
 */
package app.debugmenu3;

import android.text.SpannableStringBuilder;

import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import menu.DebugMenuBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegalPopupItemContinuation extends ContinuationImpl {
   public final LegalPopupItem owner;
   public Object result;
   public int resultFlags;
   public SpannableStringBuilder builder;
   /**
    * The saved collections and the iterator let content continue a loop over items at the element
    * where it suspended, instead of starting over.
    */
   public Collection collected;
   public Iterator iterator;
   public List items;
   public Collection pending;
   public LegalPopupItem stateHolder;
   public DebugMenuBuilder scope;

   public LegalPopupItemContinuation(LegalPopupItem owner, Continuation completion) {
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
