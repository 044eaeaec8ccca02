/*
 * Coroutine-backed channel that forwards every send, receive, iteration, select clause, close and
 * close-handler call to one delegate channel fixed at construction. Cancelling it stops both the
 * delegate and the coroutine, and a repeat cancel after cancellation is ignored.
 */
package app.serialization;

import coroutine.core.BaseViewModel;
import coroutine.core.DashboardPrompt;

import selects.Registration;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Coroutine whose channel operations are all passed on to another channel.
 */
public abstract class DelegatingChannel extends BaseViewModel implements Channel {
    // all channel operations are delegated to this channel
    public final Channel delegate;

    /**
     * The delegate must be a BufferedChannel here, although the field only needs a Channel; the
     * two booleans go straight to the base class.
     */
    public DelegatingChannel(CoroutineContext coroutineContext, BufferedChannel delegate, boolean initParentJob,
            boolean active) {
        super(coroutineContext, initParentJob, active);
        this.delegate = delegate;
    }

    /**
     * Cancels the delegate channel first, then runs this coroutine's own cancellation.
     */
    @Override
    public final void cancelImpl(CancellationException cause) {
        delegate.cancel(cause);
        cancelCore(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a DashboardPrompt built from defaultMessage() and this
        // coroutine, so cancelImpl gets a non-null cause from this path.
        cancelImpl(cause == null ? new DashboardPrompt(defaultMessage(), null, this) : cause);
    }

    /**
     * send, close and trySend are the only forwarding methods left non-final, so subclasses may
     * intercept them; every other operation is fixed to the delegate.
     */
    @Override
    public Object send(Object element, Continuation continuation) {
        return delegate.send(element, continuation);
    }

    @Override
    public final Object receive(ContinuationImpl continuation) {
        return delegate.receive(continuation);
    }

    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public final ChannelIterator iterator() {
        return delegate.iterator();
    }

    @Override
    public final Registration getOnReceive() {
        return delegate.getOnReceive();
    }

    @Override
    public final Registration getOnReceiveCatching() {
        return delegate.getOnReceiveCatching();
    }

    @Override
    public final void invokeOnClose(Function1 handler) {
        delegate.invokeOnClose(handler);
    }

    @Override
    public final Object receiveCatching(Continuation continuation) {
        Object result = delegate.receiveCatching(continuation);
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object tryReceive() {
        return delegate.tryReceive();
    }

    @Override
    public Object trySend(Object element) {
        return delegate.trySend(element);
    }

    @Override
    public final boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }
}
