/*
 * A coroutine body that shows a short toast with the stored context and message and then completes
 * with Unit. invoke builds a fresh instance bound to the given continuation and runs its body at
 * once, so each launch uses its own copy.
 */
package app.core2;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;

  public final String message;

  public ShowToastCoroutine(Context context, String message, Continuation continuation) {
    super(2, continuation);
    this.context = context;
    this.message = message;
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    // The scope argument is only cast; the new instance keeps just the context, the message and
    // the continuation.
    return ((ShowToastCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies context and message into the new instance so each run keeps them.
    return new ShowToastCoroutine(context, message, continuation);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    // If the value passed in is a failure, this rethrows it and no toast is shown.
    ResultKt.throwOnFailure(object);
    // The toast must be shown from a thread with a Looper, so the caller picks the dispatcher.
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    return Unit.INSTANCE;
  }
}
